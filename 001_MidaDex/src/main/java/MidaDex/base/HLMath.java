/*
 * Static integer helpers: wrappers for comparisons, arithmetic and bit operations, fixed-point
 * trigonometry, and layout math that fits, sizes, spaces and centers items along one span. The
 * layout methods build on each other. They get a count or size from GetItemCount or GetItemSize,
 * may spread the leftover with GetItemSpace, then center the row with GetItemPos and return the
 * numbers in an HLIntList. GetTransRect maps a rectangle through transforms about a pivot, and
 * GetPosBuffer, ChangeSpeedByRub and GetShakePos produce step-by-step movement values. No fields
 * are declared, and GetClass is the only instance method.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLClassManager_H;
import JalveLix.MidaDexObject;
import JalveLix.HLObject;

public class HLMath
extends MidaDexObject
implements HLClassManager_H, HLGraphics_H
{
	@Override
	public HLClass GetClass(HLClassManager classManager)
	{
		return classManager.GetLibClass(1, 17);
	}

	public static int Abs(int a)
	{
		return Math.abs(a);
	}

	public static int Max(int a, int b)
	{
		return Math.max(a, b);
	}

	public static int Min(int a, int b)
	{
		return Math.min(a, b);
	}

	public static int MinMax(int value, int min, int max)
	{
		return value < min ? min : (value > max ? max : value);
	}

	/**
	 *  是否更多
	 *  @param a 被比对值
	 *  @param b 比对值
	 *  @return a > b
	 */
	public static boolean IsMoreThan(int a, int b)
	{
		return a > b;
	}

	public static boolean IsLessThan(int a, int b)
	{
		return a < b;
	}

	public static boolean IsNotMoreThan(int a, int b)
	{
		return a <= b;
	}

	public static boolean IsNotLessThan(int a, int b)
	{
		return a >= b;
	}

	public static boolean IsEqual(int a, int b)
	{
		return a == b;
	}

	public static boolean IsNotEqual(int a, int b)
	{
		return a != b;
	}

	public static boolean IsBooleanEqual(boolean a, boolean b)
	{
		return a == b;
	}

	public static boolean IsBooleanNotEqual(boolean a, boolean b)
	{
		return a != b;
	}

	public static boolean IsObjectEqual(HLObject a, HLObject b)
	{
		// Compares references, not contents.
		return a == b;
	}

	public static boolean IsObjectNotEqual(HLObject a, HLObject b)
	{
		return a != b;
	}

	public static boolean IsNull(HLObject a)
	{
		return a == null;
	}

	public static boolean IsNotNull(HLObject a)
	{
		return a != null;
	}

	public static int Add(int a, int b)
	{
		return a + b;
	}

	public static int Subtract(int a, int b)
	{
		return a - b;
	}

	public static int Multiply(int a, int b)
	{
		return a * b;
	}

	public static int Divide(int a, int b)
	{
		// Division truncates toward zero, so -7 / 2 is -3 and -7 % 2 is -1; a zero b throws
		// ArithmeticException.
		return a / b;
	}

	public static int Mod(int a, int b)
	{
		return a % b;
	}

	public static int Left(int a, int b)
	{
		return a << b;
	}

	public static int Right(int a, int b)
	{
		// This is an arithmetic shift, so the sign is kept; Java uses only the low five bits of b,
		// here and in Left.
		return a >> b;
	}

	public static int AndInt(int a, int b)
	{
		return a & b;
	}

	public static int OrInt(int a, int b)
	{
		return a | b;
	}

	public static int XorInt(int a, int b)
	{
		return a ^ b;
	}

	public static int NotInt(int a)
	{
		return ~a;
	}

	public static int Opposite(int a)
	{
		return -a;
	}

	public static boolean And(boolean a, boolean b)
	{
		return a && b;
	}

	public static boolean Or(boolean a, boolean b)
	{
		return a || b;
	}

	public static boolean Not(boolean a)
	{
		return !a;
	}

	public static int Power(int a, int b)
	{
		int p = 1;
		// A b of zero or below returns 1, and results beyond the int range wrap.
		for(int i = 0; i < b; i++)
			p *= a;
		return p;
	}

	/* Angles are in 1/10000 degree, results scaled by 10000 */
	public static int Sin(int angle)
	{
		// The angle is in 1/10000 degree, and dividing by 1.8E06 (180 * 10000) then multiplying by
		// PI gives radians. So Sin(900000) is the sine of 90 degrees and returns 10000; the cast
		// truncates toward zero.
		return (int)(Math.sin(angle * Math.PI / 1.8E06) * 10000.0);
	}

	public static int Cos(int angle)
	{
		return (int)(Math.cos(angle * Math.PI / 1.8E06) * 10000.0);
	}

	public static int Tan(int angle)
	{
		return (int)(Math.tan(angle * Math.PI / 1.8E06) * 10000.0);
	}

	public static int Atan2(int y, int x)
	{
		// The result is in the same 1/10000 degree unit, so Atan2(1, 1) gives 450000.
		return (int)(Math.atan2(y, x) * 1.8E06 / Math.PI);
	}

	public static int ToDegrees(int radians)
	{
		// Takes radians times 10000 and returns degrees times 10000: 31416 means 3.1416 rad and
		// gives 1800004.
		return (int)(Math.toDegrees(radians / 10000.0) * 10000.0);
	}
	
	public static int ToRadians(int degrees)
	{
		// The reverse of ToDegrees: 1800000, which is 180 degrees, gives 31415.
		return (int)(Math.toRadians(degrees / 10000.0) * 10000.0);
	}

	public static boolean GetSubBoolean(int value, int mask)
	{
		return (value & mask) != 0;
	}

	public static int SetSubBoolean(int value, boolean enable, int mask)
	{
		// Sets or clears the mask bits and leaves the others alone: value 5, mask 4 and enable
		// false give 1.
		return enable ? (value | mask) : (value & ~mask);
	}

	public static final byte GetByteCount(int bitCount)
	{
		// Widths of 9 to 16 bits give 2 bytes and anything above 16 gives 4, so 3 is never
		// returned.
		return (byte)(bitCount <= 0 ? 0 : (bitCount <= 8 ? 1 : (bitCount <= 16 ? 2 : 4)));
	}

	public static final int GetItemCount(int rectSize, int itemSize, int itemSpace, int itemCountMoreThanSpaceCount)
	{
		// With k = itemCountMoreThanSpaceCount, n items and n - k gaps need n*itemSize +
		// (n-k)*itemSpace, and this returns the largest n that fits. Example: span 100, item 20,
		// space 5, k 1 gives 105 / 25 = 4 items, which use 95.
		return (itemSpace * itemCountMoreThanSpaceCount + rectSize) / (itemSize + itemSpace);
	}

	public static final int GetItemPos(int rectSize, int itemSize, int itemCount, int itemSpace)
	{
		// Returns half of what is left after itemCount items and itemCount - 1 gaps, which centers
		// the row; with the numbers above, (100 + 5 - 100) >> 1 = 2.
		return       (rectSize + itemSpace - (itemSize + itemSpace) * itemCount) >> 1;
	}

	public static final HLIntList GetItemPosAndCount(int rectSize, int itemSize, int itemSpace, int itemCountMoreThanSpaceCount)
	{
		final int itemCount = GetItemCount(rectSize, itemSize, itemSpace, itemCountMoreThanSpaceCount);
		return new HLIntList(new int[]{GetItemPos(rectSize, itemSize, itemCount, itemSpace), itemCount});
	}

	public static final HLIntList GetItemPosAndCountAndSpace(int rectSize, int itemSize, int itemSpaceMin, int itemCountMoreThanSpaceCount)
	{
		final int itemCount = GetItemCount(rectSize, itemSize, itemSpaceMin, itemCountMoreThanSpaceCount);
		// The count is found with the minimum space, then the space is recomputed to spread out
		// the leftover; the result holds position, count and space.
		final HLIntList posAndSpace = GetItemPosAndSpace(rectSize, itemSize, itemCount, itemCountMoreThanSpaceCount);
		return new HLIntList(new int[]{posAndSpace.items[0], itemCount, posAndSpace.items[1]});
	}

	public static final HLIntList GetItemPosAndSize(int rectSize, int itemCount, int itemSpace, int itemCountMoreThanSpaceCount)
	{
		final int itemSize = GetItemSize(rectSize, itemCount, itemSpace, itemCountMoreThanSpaceCount);
		return new HLIntList(new int[]{GetItemPos(rectSize, itemSize, itemCount, itemSpace), itemSize});
	}

	public static final HLIntList GetItemPosAndSizeAndSpace(int rectSize, int itemCount, int itemSpaceMin, int itemCountMoreThanSpaceCount)
	{
		final int itemSize = GetItemSize(rectSize, itemCount, itemSpaceMin, itemCountMoreThanSpaceCount);
		final HLIntList posAndSpace = GetItemPosAndSpace(rectSize, itemSize, itemCount, itemCountMoreThanSpaceCount);
		return new HLIntList(new int[]{posAndSpace.items[0], itemSize, posAndSpace.items[1]});
	}

	public static final HLIntList GetItemPosAndSpace(int rectSize, int itemSize, int itemCount, int itemCountMoreThanSpaceCount)
	{
		final int itemSpace = GetItemSpace(rectSize, itemSize, itemCount, itemCountMoreThanSpaceCount);
		return new HLIntList(new int[]{GetItemPos(rectSize, itemSize, itemCount, itemSpace), itemSpace});
	}

	public static final int GetItemSize(int rectSize, int itemCount, int itemSpace, int itemCountMoreThanSpaceCount)
	{
		// Example: span 100, 4 items, space 5, k 1 gives 105 / 4 - 5 = 21, and 4*21 + 3*5 = 99
		// fits the span.
		return (itemSpace * itemCountMoreThanSpaceCount + rectSize) / itemCount - itemSpace;
	}

	/**
	 * Example: span 100, item 20, 4 items, k 1 gives (100 - 80) / 3 = 6, and GetItemPos then
	 * starts the row at (100 + 6 - 104) >> 1 = 1.
	 */
	public static final int GetItemSpace(int rectSize, int itemSize, int itemCount, int itemCountMoreThanSpaceCount)
	{
		// Spreads the leftover over itemCount - itemCountMoreThanSpaceCount spaces. The remainder
		// is dropped, and a zero divisor throws.
		return (rectSize - itemSize * itemCount) / (itemCount - itemCountMoreThanSpaceCount);
	}

	public static final int GetPosAdjustableH(int width, int rectX, int rectWidth, int posStyle)
	{
		// The ifs have no braces, so the else pairs with the inner if. Bit 4 leaves rectX
		// unchanged, bit 8 aligns the right edges, and with neither bit the item is centered, e.g.
		// width 20 in a 100-wide rect at 0 gives 40.
		if((posStyle & 4) == 0)
		if((posStyle & 8) != 0)
			rectX     =     rectX + rectWidth - width;
		else
			rectX += (rectWidth - width) >> 1;
		return rectX;
	}

	public static final int GetPosAdjustableV(int height, int rectY, int rectHeight, int posStyle)
	{
		if((posStyle & 0x10) == 0)
		if((posStyle & 0x20) != 0)
			rectY     =     rectY + rectHeight - height;
		else
			rectY += (rectHeight - height) >> 1;
		return rectY;
	}

	public static final int GetShakePos(int offsetMax, int direct, int timerMax, int timer)
	{
		// Scales linearly with timer and takes its sign from direct: offset 10, direct -1 and
		// timer 5 of 20 give -2. A zero timerMax throws.
		return      (direct < 0 ? -offsetMax : offsetMax) * timer / timerMax;
	}

	/**
	 *  获取缓存位置
	 *  @param pos 当前坐标值
	 *  @param newPos 新坐标值
	 *  @param percent 移动百分比
	 *  @param changeAbsMax 最大移动量绝对值
	 *  @param changeAbsMin 最小移动量绝对值
	 *  @return 缓存后的坐标值
	 */
	public static final int GetPosBuffer(int pos, int newPos, int percent, int changeAbsMax, int changeAbsMin)
	{
		if(newPos != pos)
		{
			// The step is percent of the remaining distance. It is capped at min, which is no more
			// than changeAbsMax and never past newPos, and raised to at least min1, which is no
			// more than changeAbsMin, so repeated calls land exactly on newPos.
			int change = newPos - pos;
			int min = Min(changeAbsMax, Abs(change));
			int min1 = Min(changeAbsMin, min);
			// Example: pos 0, newPos 100, percent 10, max 8, min 2 cuts the step from 10 to 8.
			// With newPos 3 the step of 0 is raised to 2, and the next call steps 1 to land on 3.
			change = change * percent / 100;
			if(Abs(change) > min)
				change = pos < newPos ? min : -min;
			else if(Abs(change) < min1)
				change = pos < newPos ? min1 : -min1;
			pos += change;
		}

		return pos;
	}

	public static final HLRectangle GetTransRect(int x, int y, int w, int h, int fx, int fy, int trans, boolean symmetryByPixel)
	{
		// Any trans of 4 or more swaps w and h, and a trans outside 1 to 7 leaves x and y as
		// given.
		if(symmetryByPixel)
		{
			if(trans >= 4)
			{
				final int tmp = w;
				w = h;
				h = tmp;
			}
			switch(trans)
			{
			case 1:
				// Mirrors the covered rows around the center of row fy: fy 10, y 8, h 3 (rows 8 to
				// 10) gives y 10 (rows 10 to 12).
				y                                            = (fy << 1) + 1 - y - h;
				break;
			case 2:
				x                                            = (fx << 1) + 1 - x - w;
				break;
			case 3:
				x                                            = (fx << 1) + 1 - x - w;
				y                                            = (fy << 1) + 1 - y - h;
				break;
			case 4:
				{
					final int tmp = x;
					// Cases 4 to 7 swap the axes about the pivot and then mirror nothing, x, y or
					// both, using the w and h already swapped above.
					x                                        = y - fy + fx;
					y                                        = tmp - fx + fy;
				}
				break;
			case 5:
				{
					final int tmp = x;
					x                                        = fx + fy + 1 - y - w;
					y                                        = tmp - fx + fy;
				}
				break;
			case 6:
				{
					final int tmp = x;
					x                                        = y - fy + fx;
					y                                        = fy + fx + 1 - tmp - h;
				}
				break;
			case 7:
				{
					final int tmp = x;
					x                                        = fx + fy + 1 - y - w;
					y                                        = fy + fx + 1 - tmp - h;
				}
				break;
			}
		}
		else
		{
			// Offsets of the rectangle's center from the pivot, taken before any swap; each case
			// sets the new center from them and subtracts half the new size.
			final int tx = (w >> 1) + x - fx;
			final int ty = (h >> 1) + y - fy;
			if(trans >= 4)
			{
				final int tmp = w;
				w = h;
				h = tmp;
			}
			switch(trans)
			{
			case 1:
				y                                            = (fy        ) - ty - (h >> 1);
				break;
			case 2:
				x                                            = (fx        ) - tx - (w >> 1);
				break;
			case 3:
				x                                            = (fx        ) - tx - (w >> 1);
				y                                            = (fy        ) - ty - (h >> 1);
				break;
			case 4:
				x                                            = (fx        ) + ty - (w >> 1);
				y                                            = (fy        ) + tx - (h >> 1);
				break;
			case 5:
				x                                            = (fx        ) - ty - (w >> 1);
				y                                            = (fy        ) + tx - (h >> 1);
				break;
			case 6:
				x                                            = (fx        ) + ty - (w >> 1);
				y                                            = (fy        ) - tx - (h >> 1);
				break;
			case 7:
				x                                            = (fx        ) - ty - (w >> 1);
				y                                            = (fy        ) - tx - (h >> 1);
				break;
			}
		}
		return new HLRectangle(x, y, w, h);
	}

	public static final int PointToGrid(int pos, int gridSize)
	{
		// Shifts negative positions so the division rounds down, not toward zero: with gridSize
		// 10, -1 and -10 give -1, and -11 gives -2.
		return ((pos < 0 ? 1 - gridSize : 0) + pos       ) / gridSize;
	}

	/**
	 *  使用阻力改变速度
	 *  @param speed 当前速度
	 *  @param rub 阻力
	 *  @return 改变后的速度值
	 */
	public static int ChangeSpeedByRub(int speed, int rub)
	{
		// rub is added away from zero, so a negative rub slows the speed down; a speed of 0 always
		// returns 0.
		int newSpeed = speed + (speed <= 0 ? -rub : rub);
		// The result becomes zero if it would take the other sign: speed 2 with rub -3 gives -1,
		// so 0, while speed -10 with rub -3 gives -7.
		if((speed <= 0 || newSpeed < 0) && (speed >= 0 || newSpeed > 0))
			newSpeed = 0;
		return newSpeed;
	}

	/**
	 * 向量加法
	 * @param px p向量横坐标
	 * @param py p向量纵坐标
	 * @param qx q向量横坐标
	 * @param qy q向量纵坐标
	 * @return 新向量
	 */
	public static final HLPoint vectorAdd(int px, int py, int qx, int qy)
	{
		return new HLPoint(px + qx, py + qy);
	}

	/**
	 * 向量减法
	 * @param px p向量横坐标
	 * @param py p向量纵坐标
	 * @param qx q向量横坐标
	 * @param qy q向量纵坐标
	 * @return 新向量
	 */
	public static final HLPoint vectorSub(int px, int py, int qx, int qy)
	{
		return new HLPoint(px - qx, py - qy);
	}

	/**
	 * 向量叉积
	 * @param p eg.矢量（x1,y1）
	 * @param q eg.矢量（x2,y2）
	 * @return 新向量的模
	 */
	public static final int vectorMul(HLPoint p, HLPoint q)
	{
		// The z component of the 2D cross product: p (1, 0) and q (0, 1) give 1, and swapping p
		// and q flips the sign.
		return p.x * q.y - p.y * q.x;
	}
	
	/**
	 *  一次函数
	 *  @param x x变量
	 *  @param x1 x1
	 *  @param y1 y1
	 *  @param x2 x2
	 *  @param y2 y2
	 *  @return (x - x1) * (y1 - y2) / (x1 - x2) + y1;
	 */
	public static int LinearEquations(int x, int x1, int y1, int x2, int y2)
//	(x-x1)/(x1-x2) = (y-y1)/(y1-y2)
	{
		// Multiplying before dividing keeps precision: x 5 on the line through (0, 0) and (10, 20)
		// gives 5 * -20 / -10 = 10. Equal x1 and x2 throw.
		return (x - x1) * (y1 - y2) / (x1 - x2) + y1;
	}
}
