/*
 * Contract for an executable instruction: Adjust receives the line index table after loading, and
 * Execute runs it.
 */
package JalveLix.ASM;

import JalveLix.NorvaRoFunction;

public interface HLIASM
{
	abstract public void Execute(NorvaRoFunction func);
	abstract public void Adjust(int[] lineIndexs);
}
