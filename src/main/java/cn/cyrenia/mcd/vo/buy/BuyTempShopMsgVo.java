package cn.cyrenia.mcd.vo.buy;

/**
 * 购物临时店铺信息
 */
public class BuyTempShopMsgVo {
}
