/*
 * Ids for grid menu entries and their labels; each ITEM_ constant equals the index of its label in
 * SELECTIONS, and HLGrid6Down.GetMenu relies on this to name items.
 */
package MidaDex.control.HLGrid6;

/**
 * HLGrid6Down implements this interface, so its code uses the ids unqualified.
 */
public interface HLGrid6Item_H {
	int ITEM_刷新 = 0;
	int ITEM_首页 = 1;
	int ITEM_设置 = 2;
	int ITEM_我的主页 = 3;
	int ITEM_打招呼 = 4;
	int ITEM_发私信 = 5;
	int ITEM_删好友 = 6;
	int ITEM_加好友 = 7;
	int ITEM_加黑名单 = 8;
	int ITEM_说一说 = 9;
	int ITEM_评论 = 10;
	int ITEM_删除 = 11;
	int ITEM_切换用户 = 12;
	int ITEM_充值 = 13;
	int ITEM_提交 = 14;
	int ITEM_退出 = 15;
	int ITEM_新建相册 = 16;
	int ITEM_传照片 = 17;
	int ITEM_删除相册 = 18;
	int ITEM_删除照片 = 19;
	int ITEM_群发消息 = 20;
	int ITEM_管理消息 = 21;
	int ITEM_搜索好友 = 22;
	int ITEM_邀请好友 = 23;
	int ITEM_登录 = 24;
	int ITEM_注册 = 25;
	int ITEM_黑名单 = 26;
	int ITEM_资料 = 27;
	int ITEM_创建群组 = 28;
	int ITEM_发帖 = 29;
	int ITEM_退群 = 30;
	int ITEM_加入该群 = 31;
	int ITEM_回帖 = 32;
	int ITEM_删除话题 = 33;
	int ITEM_修改内容 = 34;
	int ITEM_管理 = 35;
	int ITEM_成就排行 = 36;
	int ITEM_缓存管理 = 37;
	int ITEM_开始游戏 = 38;
	int ITEM_排行榜 = 39;
	int ITEM_查看成就 = 40;
	int ITEM_排行 = 41;
	int ITEM_成就 = 42;
	int ITEM_讨论 = 43;
	int ITEM_谁在玩 = 44;
	int ITEM_备份 = 45;
	int ITEM_覆盖 = 46;
	int ITEM_摆擂台 = 47;
	int ITEM_更多擂台 = 48;
	
	/**
	 * Holds 49 labels, one for each id from 0 to 48; a new id needs its label appended at the same
	 * index, and some labels differ from the constant names.
	 */
	String[] SELECTIONS = { "刷新", "首页", "设置", "我的主页", "打招呼", "发私信", "删好友", "加好友", 
			"加黑名单", "说一说", "评论", "删除", "返回登录", "充值", "提交", "退出","新建相册", "传照片", "删除相册", "删除照片", "群发消息", "管理消息",
			"搜索好友", "邀请好友", "登录", "注册", "黑名单", "资料", "创建群组", "发帖", "退出该群", "加入该群", "回帖", 
			"删除话题", "修改内容" ,"管理", "成就排行", "缓存管理 ", "开始游戏 ", "排行榜 ", "查看成就", "排行", "成就", 
			"讨论", "谁在玩", "备份", "覆盖", "摆擂","更多擂台" };

}
