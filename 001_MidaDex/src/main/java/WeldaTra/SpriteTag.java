/*
 * Holds per-sprite movement and animation fields for a monster tag. Logic and AnimateEnd do
 * nothing, and Remove only flags the skin sprite as removed.
 */
package WeldaTra;

import JalveLix.HLObject;

import LorlaNo.JKMain;

import MidaDex.game.HLSprite;

public class SpriteTag extends HLObject implements Tag_Monster_H
{
    public JKMain main=(JKMain)WEAK_REFERENCE;
    public HLSprite skin=(HLSprite)WEAK_REFERENCE;
    
    public int destinationX;
    public int destinationY;
    
    public int id;
    public int type;
    public int frame;
    public int xSpeed;
    public int ySpeed;
    public int moveSpeed;
    public int moveNum;
    public int frameRate;
    public int zSpeed;

    public void Logic()
    {
    }
    public void AnimateEnd()
    {
    }
    public void Remove()
    {
        // Requires skin to have been assigned before this call.
        skin.removed=true;
    }
}
