/*
 * Source selectors for HLFile and HLPackage Load1: bundled asset, network download or store.
 */
package MidaDex.io;

public interface HLFile_H {
	public static final int TYPE_NORMAL = 0;
	public static final int TYPE_NET = 1;
	public static final int TYPE_MUTABLE = 2;
}
