package opengl;

/**
 * Builds a hash from the appended values (31 times the hash so far plus the value, from 17); each
 * append returns this, so calls chain.
 */
final class HashCode
{
	private int hashCode = 17;
	
	@Override
	public final int hashCode() {
        return hashCode;
    }
	public final HashCode append(int value) {
		hashCode = 31 * hashCode + value;
		return this;
	}
	public final HashCode append(long value) {
		return append((int) (value ^ (value >>> 32)));
	}
	public final HashCode append(float value) {
		return append(Float.floatToIntBits(value));
	}
	public final HashCode append(double value) {
		return append(Double.doubleToLongBits(value));
	}

	public final HashCode append(boolean value) {
		return append(value ? 1 : 0);
	}
	public final HashCode append(Object value) {
		return append(value == null ? 0 : value.hashCode());
	}
}
