package zenlavia.zombieHunting;

import org.robolectric.annotation.Config;

/**
 * The start command (Play) on the device's clock: what the game reads of System.currentTimeMillis
 * (HLTime, and HLRandom's seed) is Robolectric's SystemClock, which moves 33 ms a frame and which the
 * step "clock S" moves by S seconds; so a script plays the same way each time. Under Play the game
 * reads the host's clock, which no step moves.
 */
@Config(instrumentedPackages = { "MidaDex.base.HLTime", "MidaDex.base.HLRandom" })
public class PlayClock extends Play {
}
