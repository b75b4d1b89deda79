/*
 * Base bullet tag: adds level and hit size, has empty Logic and AnimateEnd, and removes by flag.
 */
package WeldaTra;

public class Tag_Bullet_Parent extends SpriteTag implements Tag_Bullet_H ,Tag_Effect_H
{
	public int level;
	public int width;
	public int height;
	
	public void Logic()       //逻辑更新  
	{
	
	}
	
	
	public void AnimateEnd()//动画结束 
	{
		
	}
	public void Remove()
	{
		skin.removed=true;
	}
}
