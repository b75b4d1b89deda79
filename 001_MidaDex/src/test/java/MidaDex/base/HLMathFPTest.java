package MidaDex.base;

import static MidaDex.base.HLMathFP.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HLMathFPTest {

	@Test
	public void scaleIsSixFractionBits() {
		assertEquals(192, ToFP(3));
		assertEquals(3, ToInt(ToFP(3) + 63));
		// ToInt floors, as HLSprite's x = ToInt(xFP) expects.
		assertEquals(-1, ToInt(-1));
		// whole + frac/1000: the speeds and gravities of the bullets and monsters.
		assertEquals(96, ToFPEX(1, 500));
		assertEquals(134, ToFPEX(2, 100));
		assertEquals(-32, ToFPEX(0, -500));
		assertEquals(-57, ToFPEX(0, -900));
	}

	@Test
	public void roundIsHalfUp() {
		assertEquals(64, Round(32));
		assertEquals(0, Round(31));
		assertEquals(0, Round(-32));
		assertEquals(ToFP(-1), Round(-33));
		// Tag_Monster's 45-degree direction index: 22 degrees gives 0, 23 gives 1, 350 gives 8.
		assertEquals(0, ToInt(Round(div(ToFP(22), ToFP(45)))));
		assertEquals(1, ToInt(Round(div(ToFP(23), ToFP(45)))));
		assertEquals(8, ToInt(Round(div(ToFP(350), ToFP(45)))));
		// Tag_Bullet1's frame count: 100 px at 20 a frame.
		assertEquals(5, ToInt(Round(div(ToFP(100), ToFP(20)))));
	}

	@Test
	public void anglesAreDegrees() {
		assertEquals(ONE, sin(ToFP(90)));
		assertEquals(0, cos(ToFP(90)));
		assertEquals(32, sin(ToFP(30)));
		assertEquals(-ONE, cos(ToFP(180)));
		assertEquals(-ONE, sin(ToFP(270)));
		assertEquals(ONE, cos(ToFP(360)));
		// atan2(y, x) in (-180, 180], one point per quadrant and the axes.
		assertEquals(ToFP(45), atan2(ToFP(5), ToFP(5)));
		assertEquals(ToFP(135), atan2(ToFP(5), ToFP(-5)));
		assertEquals(ToFP(-135), atan2(ToFP(-5), ToFP(-5)));
		assertEquals(ToFP(-45), atan2(ToFP(-5), ToFP(5)));
		assertEquals(ToFP(90), atan2(ToFP(3), 0));
		assertEquals(ToFP(180), atan2(0, ToFP(-3)));
		// A bullet aimed with atan2 moves toward its target: (-300, 400) is 5 frames at speed 100.
		int radian = atan2(ToFP(400), ToFP(-300));
		assertEquals(ToFP(-60), mul(cos(radian), ToFP(100)), ONE);
		assertEquals(ToFP(80), mul(sin(radian), ToFP(100)), ONE);
	}

	@Test
	public void productsQuotientsAndRootsFitScreenSizes() {
		// JKMain.DisPoint squares pixel differences in fixed point: 800 px * 64 squared overflows an int.
		int dx = ToFP(800), dy = ToFP(600);
		assertEquals(ToFP(640000), mul(dx, dx));
		assertEquals(ToFP(1000), sqrt(mul(dx, dx) + mul(dy, dy)));
		assertEquals(dx, div(mul(dx, dx), dx));
		assertEquals(ToFP(-400), mul(ToFP(-800), ToFP(1) / 2));
		assertEquals(5, ToInt(sqrt(ToFP(3 * 3 + 4 * 4))));
		// File.GetLevelExp raises the level to the power ToFPEX(2, 200).
		assertEquals(ToFP(2), pow(ToFP(4), ToFPEX(0, 500)));
		assertEquals(ToFP(1), pow(ToFP(1), ToFPEX(2, 200)));
	}
}
