/*
 * Holds no constants; the only thing in its body is the stage section heading comment.
 */
package NorvaRo;

public interface StageMacro{
	/** 舞台 */
	
}
