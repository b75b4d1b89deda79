/*
 * Stores named byte arrays as records of one RecordStore per directory name and keeps an index of
 * names, record ids and sizes in record 1. The constructor waits on the shared static openedRms
 * list until no other instance holds the same name. It then opens or creates the store and loads
 * the index into three parallel lists. Reads, writes and removals work on the store and those
 * lists together. Close writes the index back to record 1 and then releases the name, while
 * CloseWithoutSave releases it without writing.
 */
package MidaDex.io;

import MidaDex.base.HLIntList;
import MidaDex.base.HLList;
import MidaDex.base.HLString;

import ElviVex.dataBase.RecordStore;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public class HLRmsDirectory {

    /**
     * names, ids and sizes are parallel lists: entry i of each describes the same file, so every
     * add or remove must touch all three at one index; ids are held as decimal strings.
     */
    private Vector names = new Vector();
    private Vector ids = new Vector();
    private HLIntList sizes = new HLIntList();

    public String appName;

    public static final String APP_NAME = "handfere_";
    /**
     * Shared by every instance: it holds the lock object of each directory now open, and it is the
     * monitor that waiting constructors block on and that both closers notify.
     */
    private static Vector openedRms = new Vector();

    private HLString nameLock;

    private int maxId;

    private RecordStore rs;

    private final static int POS_ID = 0;
    private final static int POS_NAME = 1;
    private final static int POS_SIZE = 2;

    public HLRmsDirectory(final String name) {
        //等待
        boolean haveOpend = true;
        nameLock = new HLString(name);
        try {
            // Repeats until this instance has added its lock. An empty list, or a scan that
            // reaches the last element with no equal name, adds the lock and ends the loop.
            // Finding an equal name waits for a notify and then rescans from the start. Example:
            // with "a" open, a second "a" waits, while "b" passes after one scan.
            while (haveOpend) {
                synchronized (openedRms) {
                    if (openedRms.size() <= 0) {
                        openedRms.addElement(nameLock);
                        break;
                    }
                    for (int i = 0; i < openedRms.size(); i++) {
                        HLString tmp = (HLString) openedRms.elementAt(i);
                        if (tmp.string.equals(name)) {
                            haveOpend = true;
                            try {
                                openedRms.wait();
                            } catch (InterruptedException ex) {
                            }
                            break;
                        } else if (i == openedRms.size() - 1) {
                            haveOpend = false;
                            openedRms.addElement(nameLock);
                            break;
                        }
                    }
                }
                Thread.yield();
            }
            // Opening with create true makes the store if it is absent; a failure here is
            // swallowed, leaving rs unset and the lists empty.
            rs = RecordStore.openRecordStore(APP_NAME + name, true);
                Init(name);
        } catch (final Exception e) {

        }
    }

    private void Init(final String name) {
        try {
            // Record 1 is the index, read as text split on '\r': a header "maxId [appName]" and
            // then one "id name size" line per file, with fields split on single spaces, so names
            // are expected to hold no space or carriage return.
            if (rs.getNumRecords() > 0) {
                byte[] data = rs.getRecord(1);
                HLList texts = HLString.ValueOfBytes(data).Split('\r');
                HLList topsList = ((HLString)texts.GetItem(0)).Split(' ');
                maxId = Integer.valueOf(((HLString)topsList.items[0]).string);
                if (topsList.Count() > 1) {
                    appName = ((HLString)topsList.items[1]).string;
                }

                for (int i = 1; i < texts.Count(); i++) {
                    HLList idNamePare = ((HLString)texts.GetItem(i)).Split(' ');
                    names.addElement(((HLString)idNamePare.items[POS_NAME]).string);
                    ids.addElement(((HLString)idNamePare.items[POS_ID]).string);
                    sizes.Add(Integer.valueOf(((HLString)idNamePare.items[POS_SIZE]).string));
                }
            } else {
                // A new store gets a one-byte placeholder as record 1, so the index always
                // occupies the first record.
                rs.addRecord(new byte[1], 0, 1);
                maxId = 1;
                appName = "";
            }
        } catch (NumberFormatException e) {
        } catch (final Exception e) {
        }
    }

    public static boolean IsExist(String name) {
        boolean isExist = true;
        try {
            RecordStore tmp = RecordStore.openRecordStore(APP_NAME + name, false);
            tmp.closeRecordStore();
        } catch (final Exception e) {
            isExist = false;
        }
        return isExist;
    }

    public void Close() {
        StringBuffer sb = new StringBuffer();
        // Rebuilds the index text in the format Init reads. Example: maxId 3, appName "game" and
        // one 10-byte file id 2 named "a.sav" give "3 game\r2 a.sav 10".
        sb.append(maxId);
        sb.append(' ');
        sb.append(appName);
        for (int i = 0; i < names.size(); i++) {
            sb.append("\r");
            sb.append((String)ids.elementAt(i));
            sb.append(' ');
            sb.append((String)names.elementAt(i));
            sb.append(' ');
            sb.append(sizes.items[i] + "");
        }

        byte data[];
        try {
            data = sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            data = sb.toString().getBytes();
        }
        try {
            rs.setRecord(1, data, 0, data.length);
        } catch (final Exception e) {
        }
        try {
            rs.closeRecordStore();
        } catch (final Exception e) {
        }
        synchronized (openedRms) {
            openedRms.removeElement(nameLock);
            openedRms.notifyAll();
        }
    }

    public int GetID(final String name) {
        for (int i = 0; i < names.size(); i++) {
            String tmp = (String) names.elementAt(i);
            if (tmp.equals(name)) {
                String id = (String) ids.elementAt(i);
                return Integer.valueOf(id);
            }
        }

        return -1;
    }

    public byte[] GetFile(final String name) {
        int id = GetID(name);
        if (id <= 0)
            return null;

        try {
            return rs.getRecord(id);
        } catch (final Exception e) {
            return null;
        }
    }

    /**
     * Opens, reads and closes in one call, so it blocks while another instance holds the same
     * directory name.
     */
    public static byte[] GetFile(final String rmsName, final String name) {
        HLRmsDirectory rms = new HLRmsDirectory(rmsName);
        byte[] data = rms.GetFile(name);
        rms.Close();
        return data;
    }

    public void RemoveFile(final String name) {
        int id = GetID(name);
        try {
            if (id < 0) {
                return;
            }
            rs.deleteRecord(id);

            int index = 0;
            for (int i = 0; i < names.size(); i++) {
                String tmpName = (String) names.elementAt(i);
                if (tmpName.equals(name)) {
                    index = i;
                    break;
                }
            }
            names.removeElement(name);
            ids.removeElementAt(index);
            sizes.RemoveAt(index);
        } catch (final Exception e) {
        }
    }

    public void CreateFile(final String name, final byte[] data) {
        int id = GetID(name);
        try {
            if (id < 0) {
                rs.addRecord(data, 0, data.length);
                int newId = rs.max;
                names.addElement(name);
                // The stored id is the one addRecord just gave the record, rs.max, and maxId follows it.
                ids.addElement(new StringBuilder(String.valueOf(newId)).toString());
                sizes.Add(data.length);
                maxId = newId;
            } else {
                rs.setRecord(id, data, 0, data.length);
            }
        } catch (final Exception e) {
        }
    }

    public static void DeleteDirectory(final String name) {
        if (IsExist(name)) {
            try {
                RecordStore.deleteRecordStore(APP_NAME + name);
            } catch (final Exception e) {

            }
        }
    }

    public static void UpdateApply(final String name) {
        HLRmsDirectory rms = new HLRmsDirectory(name);
        System.out.println(rms.names.size());
        // Walks from the end so each removal leaves the lower, not yet visited indexes unchanged;
        // every file whose name lacks ".sav" is removed, and Close then saves the trimmed index.
        for (int i = rms.names.size()-1; i >= 0; i--) {
            String tmp = (String)rms.names.elementAt(i);
            if (tmp.indexOf(".sav") < 0) {
                rms.RemoveFile(tmp);
            }
        }
        rms.Close();
    }

    public int GetSize() {
        int value = 0;
        // Sums the recorded sizes of files whose names lack ".sav", taken from the index rather
        // than from the records. Example: "a.dat" of 10 and "b.sav" of 5 give 10.
        for (int i = 0; i < sizes.Count(); i++) {
            if (((String)names.elementAt(i)).indexOf(".sav") < 0) {
                value += sizes.items[i];
            }
        }

        return value;
    }

    public void SetAppName(final String appName) {
        this.appName = appName;
    }
    
    /**
     * Releases the name lock like Close but does not write the index, so list changes made in
     * memory since opening are not stored in record 1; unlike Close, it checks rs for null.
     */
    public void CloseWithoutSave() {
		if (rs != null) {
			try {
				rs.closeRecordStore();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		synchronized (openedRms) {
			openedRms.removeElement(nameLock);
			openedRms.notifyAll();
		}
    }
}
