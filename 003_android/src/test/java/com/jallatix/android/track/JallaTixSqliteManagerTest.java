package com.jallatix.android.track;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tracking store: rows come back newest first and go once deleted. */
@RunWith(RobolectricTestRunner.class)
public class JallaTixSqliteManagerTest {

	@Test
	public void storesNewestFirstAndDeletes() {
		JallaTixSqliteManager db = JallaTixSqliteManager.getSqlManager(RuntimeEnvironment.getApplication());
		db.insertRecord(1, "http://127.0.0.1/a");
		db.insertRecord(2, "http://127.0.0.1/b");
		db.insertRecord(3, "http://127.0.0.1/c");
		db.insertRecord(4, "http://127.0.0.1/d");
		List<TrackEntity> three = db.queryRecord(3);
		assertEquals(3, three.size());
		assertEquals("http://127.0.0.1/d", three.get(0).sRecord);
		assertEquals(4, db.getMaxIndex());
		db.deleteRecord("4");
		assertEquals("http://127.0.0.1/c", db.queryRecord(1).get(0).sRecord);
		assertEquals(3, db.GetAllRecord().size());
	}
}
