package zenlavia.zombieHunting;

/** The game's field for the jobs that start there: the cover, then a game whose tutorial was done before (G4). */
final class Field {

	static Game open(String locale) throws Exception {
		Game g = Game.start(800, 480, locale, Game.DEVICE_ID);
		for (int i = 0; i < 100 && (Game.main() == null || Game.main().TitlesState != 4); i++)
			g.frames(1);
		Game.slot(11, 1);
		g.button(1);
		if (Game.game().curState != 1) throw new AssertionError("not on the field: " + g.describe());
		return g;
	}

	private Field() {
	}
}
