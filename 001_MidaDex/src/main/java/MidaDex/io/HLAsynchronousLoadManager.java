/*
 * Queues HLANetFile loads and runs them one at a time on a single background worker thread.
 * Callers enqueue through StartLoad or LoadFileFromPathAndNetBackGround, which start the worker on
 * demand and wake it. The worker takes items from the front of the shared static list while
 * holding its lock, then loads each one outside the lock. SetPause and the timer field keep the
 * worker idle, and Clear empties the queue and waits until the worker has exited.
 */
package MidaDex.io;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import MidaDex.base.HLList;
import MidaDex.base.HLUtil;
import MidaDex.handfere.HttpSenderDownload;
import MidaDex.http.HLANetFile;

public class HLAsynchronousLoadManager extends MidaDexObject {

	/**
	 * Seconds of delay before the worker resumes; the worker decrements it once per one-second
	 * sleep.
	 */
	public static int timer;
	
	public HLClass GetClass(HLClassManager classManager){
		return classManager.GetLibClass(7, 0);
	}
	
	static HLList items = new HLList();
	static boolean isRunning = false;
	static Thread thread = null;
	public static boolean isPause=false;

	public static void LoadFileFromPathAndNetBackGround(HLANetFile image,
			boolean isSave) {

		image.isSave = isSave;
		synchronized (items) {

			items.Add(image);
			// A Thread can be started only once, so a fresh one is created unless the current one
			// has not been started yet.
			if (!isRunning) {
				if (thread == null || thread.getState() != Thread.State.NEW) {
					CreateThread();

				}
				isRunning = true;

				thread.start();
				thread.setPriority(3);

				HLUtil.DebugPrintln( "线程默认优先级:"
						+ thread.getPriority());

			}

			// Wakes the worker if it is blocked waiting on an empty queue.
			items.notifyAll();
		}
	}

	public static void ClearQueue() {
		synchronized (items) {
			items.Clear();
			HttpSenderDownload.ClearDownload();
		}
	}

	public static void Clear() {
		Thread old;
		synchronized (items) {
			old = thread;
			isRunning = false;
		}
		ClearQueue();
		if (old != null) {
		
			// The worker may be blocked in items.wait(), so notifying repeatedly lets it see
			// isRunning as false and leave its loop.
			while (old.isAlive()) {
			
				synchronized (items) {

					items.notifyAll();
				}
				Thread.yield();

			}
			
			synchronized (items) {
				// The reference is cleared only if no new worker was created while this one was
				// shutting down.
				if (thread == old) {
					thread = null;
				}
			}
		}
	}
	
	public static void SetPause(boolean isPause){
		HLAsynchronousLoadManager.isPause=isPause;
	}

	public static void CreateThread() {
		isRunning = true;
		thread = new Thread() {

			@Override
			public void run() {
				// The thread == this check makes a replaced worker exit even after isRunning has
				// been set true again.
				while (isRunning && thread == this) {
					if (isPause||timer>0) {
						if (timer > 0) {
							timer--;
						}
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e1) {
						}
						continue;
					}

					HLANetFile image = null;
					
					HLUtil.DebugPrintln( "剩余数量:"
							+ items.Count());

					synchronized (items) {
						if (items.Count() <= 0) {

							try {

								items.wait();
							} catch (Exception e) {
							}
							continue;
						}

						image = (HLANetFile) items.GetItem(0);
						items.RemoveAt(0);

					}
					HLUtil.DebugPrintln( "                         ");

					HLUtil.DebugPrintln( "=====读取开始=====");
					HLUtil.DebugPrintln( "去读取图片:"
							+ image.subPath.string);

					image.LoadFileAsynchronous();
				}

			}
		};

	}

	public static void StartLoad(final HLANetFile image) {

		if (image.IsLoadOver()) {


			return;

		}
		if (image.subPath == null) {

			return;
		}

		LoadFileFromPathAndNetBackGround(image, true);

	}

	public static void CheckSameFile(HLANetFile image) {
		synchronized (items) {
			// Walks backwards so that RemoveAt does not shift entries not yet visited. Each queued
			// entry with the same subPath is handed image through LoadFileByAnother and dropped
			// from the queue.
			for (int i = items.Count() - 1; i >= 0; i--) {
				HLANetFile itemsImage = (HLANetFile) items
						.GetItem(i);

				if (itemsImage.subPath == null) {
					HLUtil.DebugPrintln("");

				} else if (itemsImage.subPath.string.equals(image.subPath.string)) {

					itemsImage.LoadFileByAnother(image);
					items.RemoveAt(i);
				}

			}

		}
	}

}
