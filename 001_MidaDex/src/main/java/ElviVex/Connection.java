package ElviVex;

/** 将J2ME的Connection转换为Andriod
 */
public class Connection 
{

}
