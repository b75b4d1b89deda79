package MidaDex.control;

import MidaDex.base.HLGraphics;

/**
 * Each control supplies all four hooks; controls with nothing to do leave Refresh and UnLoad
 * empty.
 */
public interface HLIControl {
	/// <summary>
	/// 逻辑
	/// </summary>	
	public void Logic();
	/// <summary>
	/// 窗口刷新
	/// </summary>
	public void Refresh();
	/// <summary>
	/// 渲染
	/// </summary>
	public void Render(HLGraphics g);
	/// <summary>
	/// 卸载窗口
	/// </summary>
	public void UnLoad();
}
