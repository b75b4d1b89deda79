package MidaDex.game;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import MidaDex.base.HLByteList;

/**
 * 技能指令管理器
 */
public class HLSkillCommandManager extends MidaDexObject
{
	/**
	 * Starts empty and is replaced by clearSkillCommandStack; addCommand and compareSkillCommand both
	 * read it.
	 */
	private HLByteList commandStack = new HLByteList();	// 技能命令堆栈
	private byte curDelayLength;		// 前后两个技能指令之间的缓冲时长
	
	/**
	 * 返回HLSkillCommandManager类在游戏中所注册的类信息（HLLib库类）
	 * @param classManager 当前游戏的类管理器实例对象
	 * @see HLClassManager
	 * @see HLClass
	 */
	@Override
	public HLClass GetClass(HLClassManager classManager)
	{
		return classManager.GetLibClass(4, 5);
	}
	
	/**
	 * 清空技能堆栈命令
	 */
	public void clearSkillCommandStack()
	{
		commandStack = new HLByteList();
		curDelayLength = 0;
	}
	
	/**
	 * 添加技能命令
	 * @param _commandType 技能输入指令类型，主要用于区分当前添加命令是技能释放指令（非0值）还是什么都没有输入（0值）
	 * @param _maxDelayFrame 最大切换帧数，用于设定两个指令的最大间隔
	 */
	public void addCommand(int _commandType, int _maxDelayFrame)
	{
		// Idle frames are counted only while commands are held. With _maxDelayFrame 3, idle frames
		// 1 to 3 raise the count to 3 and the fourth clears the stack.
		if(_commandType==0)
		{
			if(commandStack.items.length>0)
			{
				if(curDelayLength<_maxDelayFrame)
				{
					curDelayLength++;	
				}
				else
				{
					clearSkillCommandStack();
				}
			}			
		}
		else
		{
			// The value is stored as a byte.
			curDelayLength = 0;
			commandStack.Add((byte)_commandType);
		}
	}
	
	/**
	 * 对当前已存在技能组合指令集与技能类中已定义的技能指令集进行判定
	 * @param _skillCommand 技能指令组，从末尾开始与指令缓存进行逆向判定
	 * @param _bIsClearCommandStack 当判定成功后，是否需要把当前持有的指令缓存清空
	 * @return 当前输入的指令缓存列表的末尾与目标指令是否完全相同
	 * @see #compareSkillCommandAndClear(HLByteList)
	 * @see #compareSkillCommand(HLByteList, boolean)
	 */
	public boolean compareSkillCommand(HLByteList _skillCommand, boolean _bIsClearCommandStack)
	{
		boolean result = false;
		// 需要同时满足最后一个指令之后没有空输入，且当前指令缓存的长度 不小于 目标指令的长度
		if(curDelayLength==0 && _skillCommand.items.length<=commandStack.items.length)
		{
			int skillCmdLen=_skillCommand.items.length;
			for(int i=1;i<=skillCmdLen;i++)
			{
				// Only the tail must match. For example, a stack of 1,2,3,4 matches the skill 3,4.
				if(_skillCommand.items[skillCmdLen-i]!=commandStack.items[commandStack.items.length-i])
				{
					return result;
				}
			}
			// 已成功判定当前玩家输入的最近一组命令已与目标指令序列相同，如果此时配置项要求清空当前命令缓存時，则清空
			if(_bIsClearCommandStack)
				clearSkillCommandStack();
			result=true;
		}
		return result;
	}
	
	/**
	 * 成功判定后自动删除命令缓存
	 * @param _skillCommand 技能指令组，从末尾开始与指令缓存进行逆向判定
	 * @return 当前输入的指令缓存列表的末尾与目标指令是否完全相同
	 * @see #compareSkillCommand(HLByteList, boolean)
	 */
	public boolean compareSkillCommandAndClear(HLByteList _skillCommand)
	{
		return compareSkillCommand(_skillCommand, true);
	}
}
