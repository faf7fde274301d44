/*
 * Gathers request parameter names and the numeric result codes the server returns, as constants.
 */
package com.gardaria.wholesale.constants;

public interface ApiKey {
    /**
     * Every string constant here has the same text as its own name.
     */
    String list = "list";
    String msgcode = "msgcode";
    String mark = "mark";
    String data = "data";
    String captcha = "captcha";
    String YunSmsAccId = "YunSmsAccId";
    String GoodsId = "GoodsId";
    String remark = "remark";
    String piccode = "piccode";
    String DealersReg_Shop = "DealersReg_Shop";
    String DealersReg_License = "DealersReg_License";
    String Manufactor = "Manufactor";
    String easemobid = "easemobid";
    String checkkey = "checkkey";
    String Page = "Page";
    String key = "key";
    String Money = "Money";
    String domsg = "domsg";
    /**
     * 请求成功
     */
    int Request_Success = 0;
    /**
     * 未登录
     */
    int No_Login = 8100001;
    /**
     * 需要验证
     */
    int NEED_ATTEST = 700001;
    /**
     * 服务器错误
     */
    int Service_Error = 2000001;
}
