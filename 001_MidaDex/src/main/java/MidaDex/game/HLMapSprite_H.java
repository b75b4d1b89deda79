/*
 * Priority levels for pri; MAPSPRITE_PRI_COUNT is their number.
 */
package MidaDex.game;

public interface HLMapSprite_H
{
	int MAPSPRITE_PRI_LOW = 0;
	int MAPSPRITE_PRI_NORMAL = 1;
	int MAPSPRITE_PRI_HIGH = 2;
	int MAPSPRITE_PRI_COUNT = 3;	
}
