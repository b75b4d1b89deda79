/*
 * A sprite tag with no frame logic; removing it only flags its skin.
 */
package WeldaTra;

public class Tag_Monster_Other extends SpriteTag{
	public void Logic() {
		
	}

	public void AnimateEnd() {
		
	}

	public void Remove() {
		skin.removed=true;
	}
}
