package MidaDex.handfere.HLCommunityData.HLUser;

/**
 * 首页的几个子页索引定义
 */
public interface HLHomeRootPage_H
{
    /**
     * Values are consecutive from 0, one per home sub-page.
     */
    int PAGE_HOME = 0; // 主页面index
    int PAGE_DIARY = 1; // 日记index
    int PAGE_PHOTOALBUM = 2; // 相册index
    int PAGE_MESSAGE = 3; // 留言板index
    int PAGE_FRIENDS = 4; // 朋友index
    int PAGE_GAMES = 5;    // 游戏index
}
