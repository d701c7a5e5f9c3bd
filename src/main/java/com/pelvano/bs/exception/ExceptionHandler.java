/*
 * Turns a numeric error code into a user-facing message and shows it as a toast. The caller passes
 * the code and an optional IExceptionDesc. If that descriptor's query returns non-empty text for
 * the code, that text is shown and nothing else happens. Otherwise a large switch maps the code to
 * a built-in Chinese message, or to a generic unknown-error text, and ToastUtil displays it with
 * the context from UIUtils. One shared instance is reached through getInstance and is created
 * lazily by a nested holder class; the handler keeps no state, so calls need no particular order.
 */
package com.pelvano.bs.exception;

import android.text.TextUtils;

import com.pelvano.bs.net.ToastUtil;
import com.pelvano.bs.utils.UIUtils;

/**
 * Holds no fields, so the shared instance and any other instance behave the same. Each call of
 * showDescByErrorCode depends only on its arguments and on the ToastUtil and UIUtils singletons.
 */
public class ExceptionHandler {

    /**
     * Returns the holder's instance. The first call loads Holder, and the JVM runs that class
     * initializer once under its own lock, so concurrent first calls still get a single object
     * without explicit synchronization.
     */
    public static ExceptionHandler getInstance() {
        return  Holder.instance;
    }

    /**
     * Package-private rather than private, so code in this package can build more instances
     * besides the one from getInstance; nothing here depends on there being only one.
     */
    ExceptionHandler(){}

    /**
     * Initialization-on-demand holder: Holder is not initialized when ExceptionHandler loads, only
     * when getInstance first reads its field, which delays creating the object until first use.
     */
    private static class  Holder{
       /**
        * Created at most once, when Holder is first initialized, and held in a static field for as
        * long as the class stays loaded.
        */
       static ExceptionHandler instance = new ExceptionHandler();
    }

    /**
     * Shows exactly one toast per call: either the descriptor's own text or the table text.
     * errorCode is matched exactly, so a code close to a known value but not listed, such as
     * 65542, gets the default message. exceptionDesc may be null, and then the table is always
     * used.
     */
    public void showDescByErrorCode(int errorCode, IExceptionDesc exceptionDesc) {
        // Placeholder only. The switch below has a default branch and every branch assigns errStr
        // before breaking, so the value shown at the end always comes from one of the branches.
        String errStr = "";
        // A caller-supplied descriptor takes precedence over the table. TextUtils.isEmpty is true
        // for both null and a zero-length string, so a descriptor that returns either for this
        // code lets control fall through to the switch. query is called here and again on the next
        // line, so the text shown comes from the second call.
        if (exceptionDesc != null && !TextUtils.isEmpty(exceptionDesc.query(errorCode))) {
            // Shows the descriptor's text unchanged; the context comes from UIUtils, so callers
            // don't supply one.
            ToastUtil.getToastUtilInstance().show(UIUtils.getContext(), exceptionDesc.query(errorCode));
            // Returning here skips both the switch and the toast at the end, so only one toast is
            // produced.
            return;
        }
        // The case labels are decimal forms of the hexadecimal ranges named in the block comments;
        // for example 65537 is 0x00010001 and 327681 is 0x00050001. Labels taken from IErrorCode
        // must be compile-time constants that differ from every literal here, or the switch would
        // not compile. Java matches switch labels by value only, so their order and grouping under
        // the headings have no effect.
        switch (errorCode) {

            /*********************************************************
             *               		0x0001 0000 - 0x0001 FFFF
             *      			错误消息相关(ID需要自增定义)
             *  				01 0000 01”+“5位自增ID”
             *********************************************************/
            case 65537:
                // 65537 through 65552 are 0x00010001 through 0x00010010, inside the first block's
                // range. 65542, 65543, 65547 and 65548 have no case and reach the default text.
                errStr = "错误";
                // Every case ends with break, so no case falls through into the next one and each
                // code yields exactly one text.
                break;

            case 65538:
                // 65538 reports that no target module matched. Together with 65549 (wrong message
                // ID) it concerns routing rather than the file handling that the rest of this
                // block covers.
                errStr = "找不到对应的目标模块";
                break;

            case 65539:
                errStr = "JSON格式有误或字段取值错误";
                break;

            case 65540:
                errStr = "文件上传对应的TAG在TLV中不存在";
                break;

            case 65541:
                errStr = "文件上传失败";
                break;

            case 65544:
                // 65544 and 65545 both concern the Redis store: one for saving file information
                // and one for reading data back.
                errStr = "文件信息保存到redis失败";
                break;

            case 65545:
                errStr = "从redis获取数据失败";
                break;

            case 65546:
                errStr = "服务器不存在此文件";
                break;

            case 65549:
                errStr = "错误的消息ID";
                break;

            case 65550:
                errStr = "获取Fastdfs系统文件信息失败";
                break;

            case 65551:
                errStr = "指定上传的文件位置错误，请重传";
                break;

            case 65552:
                errStr = "上传的文件Index字符串已经存在";
                break;

            /*********************************************************
             *              0x0005 0000 - 0x0005 FFFF
             *      		 添加票据错误id(票据相关错误)
             *********************************************************/

            case 327681:
                // 327681 is 0x00050001, the first code of the ticket-related block. Codes run
                // without gaps from 327681 to 327718 (0x00050026). The same unknown-request text
                // also appears under 1048676, 5242887 and 8388708.
                errStr = "未定义的请求消息";
                break;

            case 327682:
                // 327682 to 327688 split TGT and Ticket request failures by cause. Each text has a
                // request prefix, a colon, and then the specific reason.
                errStr = "申请TGT失败：请求信息解密失败";
                break;

            case 327683:
                errStr = "申请TGT失败：账号无效";
                break;

            case 327684:
                errStr = "申请Ticket失败：请求信息解密失败";
                break;

            case 327685:
                errStr = "申请Ticket失败：身份信息无效";
                break;

            case 327686:
                errStr = "申请Ticket失败：请求服务不存在";
                break;

            case 327687:
                errStr = "申请Ticket失败：请求安全等级错误";
                break;

            case 327688:
                errStr = "申请Ticket失败：请求服务无权限";
                break;

            case 327689:
                // 327689 to 327704 carry the prefix authproxy_system and 327705 to 327718 the
                // prefix authproxy_terminal, so the toast shows which side reported the failure
                // along with the reason.
                errStr = "authproxy_system申请连接失败：请求信息解密失败";
                break;

            case 327690:
                errStr = "authproxy_system申请连接失败：ticket过期";
                break;

            case 327691:
                errStr = "authproxy_system申请连接失败：身份信息无效";
                break;

            case 327692:
                errStr = "authproxy_system申请连接失败：请求服务不一致";
                break;

            case 327693:
                // 327693 to 327696 cover dynamic-token authentication in order: empty content,
                // invalid content, expired content, then an unknown token error.
                errStr = "authproxy_system动态令牌认证失败：内容为空";
                break;

            case 327694:
                errStr = "authproxy_system动态令牌认证失败：内容无效";
                break;

            case 327695:
                errStr = "authproxy_system动态令牌认证失败：内容过期";
                break;

            case 327696:
                errStr = "authproxy_system动态令牌认证失败：未知令牌错误";
                break;

            case 327697:
                errStr = "authproxy_system不存在认证授权信息";
                break;

            case 327698:
                errStr = "authproxy_system解密数据(Json,TLV)失败";
                break;

            case 327699:
                errStr = "authproxy_system解密Json字串错误";
                break;

            case 327700:
                errStr = "authproxy_system解密Tlv字段错误";
                break;

            case 327701:
                errStr = "authproxy_system加密数据(Json ,TLV )失败";
                break;

            case 327702:
                errStr = "authproxy_system票据过期";
                break;

            case 327703:
                errStr = "authproxy_system登陆的用户类型错误";
                break;

            case 327704:
                errStr = "authproxy_system退出用户信息无效";
                break;

            case 327705:
                // 327705 to 327713 each name one bad input value on the terminal side, from the
                // password MD5 value through to the device's physical network-card address.
                errStr = "authproxy_terminal 用户密码MD5值错误";
                break;

            case 327706:
                errStr = "authproxy_terminal 系统密码错误";
                break;

            case 327707:
                errStr = "authproxy_terminal 账号值错误";
                break;

            case 327708:
                errStr = "authproxy_terminal 系统ID值错误";
                break;

            case 327709:
                errStr = "authproxy_terminal 设备类型值错误";
                break;

            case 327710:
                errStr = "authproxy_terminal 登录模式值错误";
                break;

            case 327711:
                errStr = "authproxy_terminal 设备ID值错误";
                break;

            case 327712:
                errStr = "authproxy_terminal 用户操作的终端设备ID值错误";
                break;

            case 327713:
                errStr = "authproxy_terminal 用户操作的终端设备物理网卡地址值错误";
                break;

            case 327714:
                errStr = "authproxy_terminal 生成请求分配Ticket的消息失败";
                break;

            case 327715:
                // 327715 reports a Blowfish encryption failure. 327716 to 327718 report a wrong
                // TGT length and failures to parse the TGT and Ticket the server returns.
                errStr = "authproxy_terminal Blowfish加密失败";
                break;

            case 327716:
                errStr = "authproxy_terminal TGT长度错误";
                break;

            case 327717:
                errStr = "authproxy_terminal 解析服务端返回的TGT信息失败";
                break;

            case 327718:
                errStr = "authproxy_terminal 解析服务端返回的Ticket信息失败";
                break;

            /*********************************************************
             *               		0x0010 0000 - 0x0010 FFFF
             *      				错误消息相关(ID需要自增定义)
             *  				"10 0000 01”+“5位自增ID”
             *********************************************************/
            case 1048576:
                // 1048576 is 0x00100000, the base of this block itself rather than base plus one.
                // The block then moves in decimal steps of one hundred: 1048676 starts
                // request-format errors, 1048776 account errors and 1048876 verification and lock
                // errors.
                errStr = "服务器忙请稍后重试";
                break;
            case 1048577:
                errStr = "服务器处于待维护状态";
                break;
            case 1048578:
                errStr = "服务器升级维护中";
                break;
            case 1048579:
                errStr = "服务器访问远程数据库出现异常";
                break;
            case 1048580:
                // 1048580 shows the same remote-database text as 1048579, so the toast alone does
                // not tell these two codes apart.
                errStr = "服务器访问远程数据库出现异常";
                break;
            case 1048581:
                errStr = "服务器本地UTC时间异常";
                break;
            case 1048582:
                errStr = "用户数据加载校验中";
                break;
            case 1048583:
                errStr = "用户数据加载校验失败";
                break;
            case 1048676:
                // 1048676 is 1048576 plus 100. Its text matches 327681 and 5242887, so an
                // unknown-request toast does not by itself show which service block produced it.
                errStr = "未定义的请求消息";
                break;
            case 1048677:
                errStr = "请求json格式错误";
                break;
            case 1048678:
                errStr = "输入的tlv数据异常";
                break;
            case 1048679:
                // 1048679 to 1048689 are input-validation texts: format checks on username, phone
                // and email, then length limits on nickname, signature, real name and ID number.
                errStr = "用户名格式不合命名规范";
                break;
            case 1048680:
                errStr = "手机号格式错误";
                break;
            case 1048681:
                errStr = "邮箱格式错误";
                break;
            case 1048682:
                errStr = "不受支持的输出集配置选项";
                break;
            case 1048683:
                errStr = "昵称超过限定长度";
                break;
            case 1048684:
                errStr = "个性签名超过限定长度";
                break;
            case 1048685:
                errStr = "真实姓名超过限定长度";
                break;
            case 1048686:
                errStr = "证件号码超过限定长度";
                break;
            case 1048687:
                errStr = "昵称中含有敏感内容";
                break;
            case 1048688:
                errStr = "不能使用官方限定账号";
                break;
            case 1048689:
                errStr = "不受支持的产品业务类型";
                break;
            case 1048776:
                // 1048776 is 1048576 plus 200. It begins the login and registration failures,
                // which run to 1048788 with no gaps.
                errStr = "登录账号不存在";
                break;
            case 1048777:
                errStr = "登录密码不匹配";
                break;
            case 1048778:
                errStr = "该用户名已被注册";
                break;
            case 1048779:
                errStr = "该手机号已被用户注册绑定";
                break;
            case 1048780:
                errStr = "该邮箱已被用户注册绑定";
                break;
            case 1048781:
                errStr = "手机号未激活";
                break;
            case 1048782:
                errStr = "邮箱未激活";
                break;
            case 1048783:
                errStr = "验证码不匹配";
                break;
            case 1048784:
                errStr = "非法的请求数据";
                break;
            case 1048785:
                errStr = "非法的角色定义";
                break;
            case 1048786:
                errStr = "无权限创建该角色";
                break;
            case 1048787:
                errStr = "无权限进行此操作";
                break;
            case 1048788:
                errStr = "用户名已设置无法修改";
                break;
            case 1048876:
                // 1048876 is 1048576 plus 300. This run, up to 1048890, covers SMS verification
                // limits, account locking, and session or flow validity.
                errStr = "请求手机验证码操作过于频繁";
                break;
            case 1048877:
                errStr = "当前验证码已超过最大可校验次数";
                break;
            case 1048878:
                errStr = "该手机验证码已失效";
                break;
            case 1048879:
                errStr = "当天的短信使用次数已用";
                break;
            case 1048880:
                // 1048880 to 1048883 describe account states: frozen, deleted, lock protection
                // starting, and lock protection in force.
                errStr = "账号被锁定冻结";
                break;
            case 1048881:
                errStr = "账号已被删除";
                break;
            case 1048882:
                errStr = "账号开始被锁定保护";
                break;
            case 1048883:
                errStr = "账号处于锁定保护期";
                break;
            case 1048884:
                errStr = "用户名修改机会已用完";
                break;
            case 1048885:
                errStr = "实名信息已认证不能被修改";
                break;
            case 1048886:
                errStr = "无效的流程序列号";
                break;
            case 1048887:
                errStr = "非法的会话凭证";
                break;
            case 1048888:
                errStr = "邮箱会话链接已过期";
                break;
            case 1048889:
                errStr = "邮箱链接已失效";
                break;
            case 1048890:
                errStr = "无效的流程操作许可码";
                break;

            /*********************************************************
             *               		0x0012 0000 - 0x0012 FFFF
             *      				错误消息相关(ID需要自增定义)
             *  				12 0000 01”+“5位自增ID”
             *********************************************************/
            case IErrorCode.unconnected:
                // IErrorCode.unconnected sits under the 0x0012 heading, but its value comes from
                // IErrorCode. Where it is placed in the switch does not affect matching.
                errStr = "网络未连接";
                break;

            /*********************************************************
             *               		0x0030 0000 - 0x0033 FFFF
             *      			错误消息相关(ID需要自增定义)
             *  				30 0000 01”+“5位自增ID”
             *********************************************************/
            case 3145729:
                // 3145729 is 0x00300001, 3211265 is 0x00310001 and 3281169 is 0x00321111. This
                // block therefore spans several sub-prefixes between 0x0030 and 0x0033 rather than
                // one contiguous run.
                errStr = "系统错误";
                break;

            case 3211265:
                errStr = "源ID异常";
                break;

            case 3281169:
                errStr = "参数uid为0";
                break;

            case 3342337:
                // 3342337 is 0x00330001. After 3342345 (0x00330009) the next label is 3342352
                // (0x00330010), so 0x0033000A to 0x0033000F have no case and fall to the default.
                errStr = "(查找数据失败)数据库执行过程中发生异常";
                break;

            case 3342338:
                errStr = "(插入数据失败)数据库执行过程中发生异常";
                break;

            case 3342339:
                errStr = "上传的数据与数据库中的类型不一致";
                break;

            case 3342340:
                errStr = "删除数据库数据失败";
                break;

            case 3342341:
                errStr = "无此uid的数据";
                break;

            case 3342342:
                errStr = "在线状态连接异常";
                break;

            case 3342343:
                errStr = "传入数据格式不正确";
                break;

            case 3342344:
                errStr = "level格式不正确";
                break;

            case 3342345:
                errStr = "opt格式不正确";
                break;

            case 3342352:
                errStr = "time格式不正确";
                break;

            case 3342353:
                errStr = "json解析失败";
                break;

            case 3342354:
                errStr = "ids不正确";
                break;

            case 3342355:
                errStr = "接收到的json不正确";
                break;

            case 3342356:
                errStr = "在线状态返回错误状态";
                break;

            case 3342357:
                errStr = "在线状态获取数据错误";
                break;

            case 3342358:
                errStr = "接入服务异常";
                break;

            /*********************************************************
             *               		0x0034 0000 - 0x0034 FFFF
             *      				错误消息相关(ID需要自增定义)
             *  				34 0000 01”+“5位自增ID”
             *********************************************************/
            case 3407873:
                // 3407873 is 0x00340001, the only code listed under the 0x0034 heading.
                errStr = "暂停服务";
                break;

            /*********************************************************
             *               		0x003A 0000 - 0x003A FFFF
             *      				错误消息相关(ID需要自增定义)
             *  				3A 0000 01”+“5位自增ID”
             *********************************************************/
            case 3801089:
                // 3801089 is 0x003A0001: 0x3A is 58, and 58 × 65536 + 1 gives 3801089.
                errStr = "错误的消息类型";
                break;

            /*********************************************************
             *              		 0x0040 0000 - 0x0040 FFFF
             *      				错误消息相关(ID需要自增定义)
             *  				40 0000 01”+“5位自增ID”
             *********************************************************/

            case 4194305:
                // 4194305 is 0x00400001 and reuses the JSON-format text of 65539, so both codes
                // produce the same toast.
                errStr = "JSON格式有误或字段取值错误";
                break;

            /*********************************************************
             *               		 0x0050 0000 - 0x0050 FFFF
             *      				错误消息相关(ID需要自增定义)
             *  				50 0000 01”+“5位自增ID”
             *********************************************************/
            case 5242880:
                // 5242880 is 0x00500000, the block base, and repeats the server-busy text of
                // 1048576. 5242880 to 5242884 mirror 1048576 to 1048580, including the repeated
                // database text.
                errStr = "服务器忙请稍后重试";
                break;

            case 5242881:
                errStr = "服务器处于待维护状态";
                break;

            case 5242882:
                errStr = "服务器升级维护中";
                break;

            case 5242883:
                errStr = "服务器访问远程数据库出现异常";
                break;

            case 5242884:
                errStr = "服务器访问远程数据库出现异常";
                break;

            case 5242885:
                errStr = "服务器访问缓存数据出现异常";
                break;

            case 5242886:
                // 5242885 and 5242886 differ from the 0x0010 block: here cache access and system
                // time take the place of the UTC-time and data-loading texts used there.
                errStr = "系统时间异常";
                break;

            case 5242887:
                errStr = "未定义的请求消息";
                break;

            case 5242888:
                errStr = "请求json格式错误";
                break;

            case 5242889:
                errStr = "解析TLV数据异常";
                break;

            case 5242890:
                errStr = "冲击登录信号格式错误";
                break;

            case 5242891:
                errStr = "非法的冲击登录信号";
                break;

            case 5242892:
                // 5242892 and 5242907 both report duplicates: one for a resubmitted sync record,
                // the other for data in general.
                errStr = "重复提交同步数据记录";
                break;

            case 5242893:
                errStr = "无查询结果";
                break;

            case 5242894:
                // 5242894 to 5242901 are wallet and payment refusals. 5242895 and 5243032 both
                // describe an insufficient wallet balance, in slightly different wording.
                errStr = "已锁车无法完成出场支付";
                break;

            case 5242895:
                errStr = "钱包余额不足无法完成支付";
                break;

            case 5242896:
                errStr = "钱包处于特定异常状态";
                break;

            case 5242897:
                errStr = "停车场不支持钱包支付";
                break;

            case 5242898:
                errStr = "停车场身份异常";
                break;

            case 5242899:
                errStr = "用户未开通钱包账号";
                break;

            case 5242900:
                errStr = "用户不允许系统从钱包自动扣款";
                break;

            case 5242901:
                errStr = "该用户未关联绑定该车";
                break;

            case 5242902:
                errStr = "请求参数含有非法内容";
                break;

            case 5242903:
                errStr = "请求参数错误";
                break;

            case 5242904:
                errStr = "非法的结算状态";
                break;

            case 5242905:
                errStr = "数值超出范围";
                break;

            case 5242906:
                errStr = "错误的计费策略参数";
                break;

            case 5242907:
                errStr = "数据重复";
                break;

            case 5242908:
                errStr = "存在月卡冲突";
                break;

            case 5242909:
                errStr = "存在普卡冲突";
                break;

            case 5242910:
                errStr = "存在vip冲突";
                break;

            case 5242911:
                errStr = "存在黑名单冲突";
                break;

            case 5242912:
                errStr = "无效数据库的操作";
                break;

            case 5242913:
                // 5242913 and 5242914 quote the parking-lot flags park_permit_month_card_apply and
                // park_permit_month_card_renew, which the text says must be 1 to allow applying or
                // renewing.
                errStr = "停车场没有允许的月卡申请(park_permit_month_card_apply不是1)";
                break;

            case 5242914:
                errStr = "停车场没有允许的月卡续费park_permit_month_card_renew不是1)";
                break;

            case 5242915:
                // 5242915 to 5242933 each put a raw identifier name, such as park_id or user_id,
                // directly into the text, so the toast shows that name as written.
                errStr = "无效park_id";
                break;

            case 5242916:
                errStr = "无效card_id";
                break;

            case 5242917:
                errStr = "无效property_id";
                break;

            case 5242918:
                errStr = "无效manuser_id";
                break;

            case 5242919:
                errStr = "无效user_id";
                break;

            case 5242920:
                errStr = "无效pfs_id";
                break;

            case 5242921:
                errStr = "无效pguard_id";
                break;

            case 5242922:
                errStr = "无效gbalance_id";
                break;

            case 5242923:
                errStr = "无效pct_id";
                break;

            case 5242924:
                errStr = "无效pos_id";
                break;

            case 5242925:
                errStr = "无效ppic_id";
                break;

            case 5242926:
                errStr = "无效black_id";
                break;

            case 5242927:
                errStr = "无效vip_id";
                break;

            case 5242928:
                errStr = "无效pmanuser_id";
                break;

            case 5242929:
                errStr = "无效coupon_id";
                break;

            case 5242930:
                errStr = "无效vehicle_id";
                break;

            case 5242931:
                errStr = "无效pbalance_id";
                break;

            case 5242932:
                errStr = "无效pay_id";
                break;

            case 5242933:
                errStr = "无效recharge_id";
                break;

            case 5242934:
                // 5242934 to 5242943 are business-rule refusals for parking lots and cards, such
                // as the card limit, a car not in the lot, no free spaces, or the lot being
                // closed.
                errStr = "最大发卡张数限制";
                break;

            case 5242935:
                errStr = "车不在停车场";
                break;

            case 5242936:
                errStr = "超过最大预付费月数";
                break;

            case 5242937:
                errStr = "已经充值成功";
                break;

            case 5242938:
                errStr = "已经充值失败";
                break;

            case 5242939:
                errStr = "停车场没有剩余车位";
                break;

            case 5242940:
                errStr = "代预约的对象（车）本来就是该停车场的月卡、普卡、vip或黑名单";
                break;

            case 5242941:
                errStr = "停车场不营业";
                break;

            case 5242942:
                errStr = "有效月卡不允许预约和被预约";
                break;

            case 5242943:
                errStr = "停车场不允许无卡停车";
                break;

            case 5242944:
                errStr = "停车场不允许代预约";
                break;

            case 5242945:
                errStr = "Vip的停车卡不允许代预约";
                break;

            case 5242946:
                errStr = "停车卡不是停车场的卡（等于无卡）不允许代预约";
                break;

            case 5242947:
                errStr = "普卡只能关联绑定一个车牌号";
                break;

            case 5242948:
                errStr = "月卡不允许转普卡";
                break;

            case 5242950:
                // 5242950 is 0x00500046. 5242949 has no case, so it falls to the unknown-error
                // default like any other unlisted code.
                errStr = "车牌号为空字符串";
                break;

            case 5242951:
                // 5242951 is 0x00500047. 0x00500048 through 0x0050004F have no case, so the next
                // label is 5242960 (0x00500050).
                errStr = "拒绝或审核通过但未支付状态(仅限月卡使用)时月卡状态不是未审核状态";
                break;

            case 5242960:
                errStr = "未找到要删除的记录";
                break;

            case 5242962:
                errStr = "停车卡的状态不是正常或停用状态不允许启用或停用";
                break;

            case 5242963:
                errStr = "无效reserve_id";
                break;

            case 5242964:
                errStr = "无效pay_type";
                break;

            case 5242965:
                errStr = "停车场与云端离线";
                break;

            case 5242966:
                errStr = "app端删除非未审核状态的卡";
                break;

            case 5242967:
                errStr = "app端删除支付成功的预约记录";
                break;

            case 5242968:
                errStr = "停车场不允许办理普卡时申请普卡办理";
                break;

            case 5242969:
                errStr = "支付成功的预约记录不允许更换车牌号";
                break;

            case 5242976:
                // 5242976 is 0x00500060 and follows 5242969 (0x00500059), leaving 0x0050005A to
                // 0x0050005F without cases. The same gap recurs before 5242992, 5243008 and
                // 5243024.
                errStr = "暂时不支持";
                break;

            case 5242977:
                errStr = "车牌号已经绑定到停车场的停车卡";
                break;

            case 5242978:
                errStr = "月卡限时月卡冲突";
                break;

            case 5242979:
                errStr = "停车场不允许月卡限时月卡续费";
                break;

            case 5242980:
                errStr = "业务上不允许月卡限时月卡降级为普卡";
                break;

            case 5242981:
                errStr = "车已经停在该停车场";
                break;

            case 5242982:
                errStr = "有效停车卡必须绑定车牌";
                break;

            case 5242983:
                errStr = "创建充值记录失败";
                break;

            case 5242984:
                errStr = "代付时车辆已出场，不需要再支付";
                break;

            case 5242985:
                errStr = "未找到停车场名称";
                break;

            case 5242992:
                // 5242992 is 0x00500070 and starts a run on payment on behalf of others, booking
                // exit times and card-association rules.
                errStr = "代付金额不允许大于本次停车费用";
                break;

            case 5242993:
                errStr = "支付成功后不允许减少预约出场时间";
                break;

            case 5242994:
                errStr = "有关联的卡类型不允许被删除";
                break;

            case 5242995:
                errStr = "车辆关联了正在审核的月卡或限时月卡";
                break;

            case 5242996:
                errStr = "车辆关联了已审核通过但未支付的月卡";
                break;

            case 5242997:
                errStr = "车辆关联了已审核通过但未支付的限时月卡";
                break;

            case 5242998:
                errStr = "车辆关联了正在审核的普卡";
                break;

            case 5242999:
                errStr = "不允许预约续费";
                break;

            case 5243000:
                errStr = "无效商户id";
                break;

            case 5243001:
                errStr = "无效商城id";
                break;

            case 5243008:
                errStr = "无效青禾管理员id";
                break;

            case 5243009:
                errStr = "无效商城管理员id";
                break;

            case 5243010:
                errStr = "无效商户管理员id";
                break;

            case 5243011:
                errStr = "没有内容需要编辑的无效请求";
                break;

            case 5243012:
                errStr = "已经关联青禾管理员";
                break;

            case 5243013:
                errStr = "已经关联商城管理员";
                break;

            case 5243014:
                errStr = "已经管理商户管理员";
                break;

            case 5243015:
                errStr = "不允许更改管理范围";
                break;

            case 5243016:
                errStr = "不允许备注";
                break;

            case 5243017:
                errStr = "记录不存在";
                break;

            case 5243024:
                // 5243024 is 0x00500090. From 5243028 the texts turn to parking-coupon and wallet
                // checks.
                errStr = "已经超过失效时间，不允许加车位";
                break;

            case 5243025:
                errStr = "待删除的卡";
                break;

            case 5243026:
                errStr = "不在同一个城市";
                break;

            case 5243027:
                errStr = "未停车";
                break;

            case 5243028:
                errStr = "无效的停车券类型";
                break;

            case 5243029:
                errStr = "该车主未产生停车费用，无需发发券或代付";
                break;

            case 5243030:
                errStr = "错误的停车券类型配置";
                break;

            case 5243031:
                errStr = "消费金额未达到发券要求";
                break;

            case 5243032:
                errStr = "钱包余额不足";
                break;

            case 5243033:
                errStr = "钱包状态异常";
                break;

            case 5243034:
                errStr = "停车券类型的抵扣停车费金额设置错误";
                break;

            case 5243035:
                errStr = "停车券类型的抵扣停车分钟数设置错误";
                break;

            case 5243036:
                errStr = "没有找到商家钱包";
                break;

            case 5243037:
                errStr = "审核不通过的记录";
                break;

            case 5243038:
                errStr = "不需要启用";
                break;

            case 5243039:
                errStr = "无效的记录id";
                break;

            case 5243040:
                errStr = "过期时间没有延长";
                break;

            case 5243041:
                errStr = "错误的停车券折扣设置";
                break;

            case 5243042:
                errStr = "暂时不支持其他支付类型";
                break;

            case 5243043:
                errStr = "没有找到商家版的充值记录";
                break;

            case 5243044:
                errStr = "月卡过期";
                break;

            case 5243045:
                errStr = "无效的停车记录";
                break;

            case 5243046:
                errStr = "无效的停车出场时间";
                break;

            case 5243047:
                errStr = "另外一个付款在处理中";
                break;

            case 5243048:
                errStr = "停车或预约的支付已经被更新，此项支付失败";
                break;

            case 5243049:
                errStr = "app已删除的卡";
                break;

            case 5243050:
                errStr = "无效的停车券id";
                break;

            case 5243051:
                errStr = "停车券已发完，请到商户后台进行申请！";
                break;

            case 5243052:
                // 5243051 and 5243052 show the same coupons-exhausted text, so the toast does not
                // tell them apart.
                errStr = "停车券已发完，请到商户后台进行申请！";
                break;

            case 5243053:
                errStr = "商城状态异常或商城已被停用";
                break;

            case 5243054:
                errStr = "商户状态异常或商户已被停用";
                break;

            case 5243055:
                errStr = "不需要为月卡车辆发放停车券";
                break;

            case 5243056:
                errStr = "不需要为特殊车辆发放停车券";
                break;

            case 5243057:
                errStr = "不需要为Vip车辆发放停车券";
                break;

            case 5243058:
                errStr = "车主已经拥有停车场发放的免费停车券";
                break;

            case 5243059:
                errStr = "该类型停车券不适用于当前停车场";
                break;

            case 5243060:
                errStr = "商户账号异常";
                break;

            case 5243061:
                errStr = "没有设置停车券额度";
                break;

            case 5243062:
                // 5243062 reports maintenance for coupon issuing only; general server maintenance
                // uses 5242881 and 5242882.
                errStr = "系统维护中，暂时不能发券";
                break;

            case 5243063:
                errStr = "不需要给免费出场车辆发放停车场提供的免费停车券";
                break;

            case 5243064:
                // 5243064 to 5243076 report missing, disabled or deleted merchants, malls, parking
                // lots and property entities, three codes per entity in that order. Parking lots
                // add a not-reviewed state as their second code.
                errStr = "商家不存在";
                break;

            case 5243065:
                errStr = "商家已被停用";
                break;

            case 5243066:
                errStr = "商家已被删除";
                break;

            case 5243067:
                errStr = "商城不存在";
                break;

            case 5243068:
                errStr = "商城已被停用";
                break;

            case 5243069:
                errStr = "商城已被删除";
                break;

            case 5243070:
                errStr = "停车场不存在";
                break;

            case 5243071:
                errStr = "停车场未被审核";
                break;

            case 5243072:
                errStr = "停车场已被停用";
                break;

            case 5243073:
                errStr = "停车场已被删除";
                break;

            case 5243074:
                errStr = "物业不存在";
                break;

            case 5243075:
                errStr = "物业已被停用";
                break;

            case 5243076:
                errStr = "物业已被删除";
                break;

            case 5243077:
                errStr = "没有找到需要审核的";
                break;

            case 5243078:
                errStr = "商家已经支付过了";
                break;

            case 5243079:
                errStr = "非审核待支付状态";
                break;

            case 5243080:
                errStr = "非协议线上预付不支持钱包付款";
                break;

            case 5243081:
                errStr = "数据重叠";
                break;

            case 5243082:
                // 5243082 is 0x005000CA, the last code of the 0x0050 block. After 0x00500099
                // (5243033) the labels run without gaps.
                errStr = "商家未申请该停车场的停车券";
                break;

            /*********************************************************
             *               		 0x0060 0000 - 0x0060 FFFF
             *      				错误消息相关(ID需要自增定义)
             *  				60 0000 01”+“5位自增ID”
             *********************************************************/
            case 6291457:
                // 6291457 is 0x00600001 and repeats the source-ID text of 3211265. The block runs
                // to 6291474 (0x00600012) with 6291469 (0x0060000D) absent, then jumps to 6291488
                // (0x00600020).
                errStr = "源ID异常";
                break;

            case 6291458:
                errStr = "接入服务器url异常";
                break;

            case 6291459:
                errStr = "设备类型dev异常";
                break;

            case 6291460:
                errStr = "状态值state异常";
                break;

            case 6291461:
                errStr = "用户id异常";
                break;

            case 6291462:
                errStr = "同步Redis数据异常";
                break;

            case 6291463:
                errStr = "dst为空";
                break;

            case 6291464:
                errStr = "pdt值异常";
                break;

            case 6291465:
                errStr = "uid值异常";
                break;

            case 6291466:
                // 6291466 names a state (offline) rather than a cause of failure, yet it is shown
                // through the same error toast.
                errStr = "下线状态";
                break;

            case 6291467:
                errStr = "tkn值为空";
                break;

            case 6291468:
                errStr = "ids列表为空";
                break;

            case 6291470:
                errStr = "状态会话id值异常";
                break;

            case 6291471:
                errStr = "前端物理通道地址指针值异常";
                break;

            case 6291472:
                errStr = "ut值异常(只能取值1或者2)";
                break;

            case 6291473:
                // The text states a combined rule: when ut is 2 and state is offline, uid must be
                // non-zero. This handler only displays the message and checks nothing.
                errStr = "当ut为2而且state为下线时，uid不能为0";
                break;

            case 6291474:
                errStr = "cert值异常";
                break;

            case 6291488:
                errStr = "gp值异常";
                break;

            /*********************************************************
             *               		 0x0070 0000 - 0x0070 FFFF
             *      				错误消息相关(ID需要自增定义)
             *  				70 0000 01”+“5位自增ID”
             *********************************************************/

            case 7340033:
                // 7340033 is 0x00700001. This block uses sub-ranges: 0x007000xx here, 0x007001xx
                // from 7340289 for GC errors, 0x007002xx from 7340545 for GMC guard errors, plus
                // the single 7340801 (0x00700301).
                errStr = "JSON格式错误";
                break;

            case 7340034:
                errStr = "JSON数据不符合规范";
                break;

            case 7340035:
                errStr = "未找到匹配的消息";
                break;

            case 7340036:
                // 7340036 to 7340038 are message-handling refusals that depend on the login state
                // of BS, GC or GMC peers and on the state of PS.
                errStr = "登录BS中，拒处理非BS消息";
                break;

            case 7340037:
                errStr = "拒绝处理GC或GMC未登录消息";
                break;

            case 7340038:
                errStr = "PS异常，拒绝处理消息";
                break;

            case 7340039:
                errStr = "DB连接异常";
                break;

            case 7340040:
                errStr = "黑名单数据读取异常";
                break;

            case 7340041:
                errStr = "VIP车辆数据读取异常";
                break;

            case 7340042:
                errStr = "青禾卡数据读取异常";
                break;

            case 7340043:
                errStr = "青禾卡绑定车辆数据读取异常";
                break;

            case 7340044:
                errStr = "预约数据读取异常";
                break;

            case 7340045:
                errStr = "停车场数据读取异常";
                break;

            case 7340046:
                // 7340045 to 7340048 concern parking-lot configuration: a read failure, more than
                // one configuration row, and a missing or malformed billing policy.
                errStr = "多于一条停车场配置记录";
                break;

            case 7340047:
                errStr = "无计费策略";
                break;

            case 7340048:
                errStr = "计费策略格式不对";
                break;

            case 7340049:
                errStr = "停车记录数据读取异常";
                break;

            case 7340050:
                errStr = "保安数据读取异常";
                break;

            case 7340051:
                errStr = "记录id(tid)不存在";
                break;

            case 7340052:
                errStr = "请求车牌与记录车牌不一致";
                break;

            case 7340053:
                errStr = "相应GC未登录";
                break;

            case 7340054:
                errStr = "相应GC连接已断";
                break;

            case 7340055:
                errStr = "相应保安端(GMC)未登录";
                break;

            case 7340056:
                errStr = "相应保安端(GMC)连接已断";
                break;

            case 7340057:
                errStr = "云端数据更新信息读取异常";
                break;

            case 7340058:
                errStr = "云端数据更新信息写入异常";
                break;

            case 7340059:
                errStr = "节假日数据更新信息读取异常";
                break;

            case 7340060:
                errStr = "节假日数据更新信息写入异常";
                break;

            case 7340061:
                errStr = "日付费数据更新信息读取异常";
                break;

            case 7340062:
                errStr = "日付费数据更新信息写入异常";
                break;

            case 7340063:
                errStr = "查询图片失败";
                break;

            case 7340064:
                errStr = "上传图片失败";
                break;

            case 7340065:
                errStr = "无匹配停车记录";
                break;

            case 7340066:
                errStr = "与服务器版本不一致";
                break;

            case 7340067:
                errStr = "开始时间大于结束时间";
                break;

            case 7340068:
                errStr = "已录入车牌";
                break;

            case 7340069:
                errStr = "PS已收费，拒绝云收费";
                break;

            case 7340070:
                errStr = "场内车位已满";
                break;

            case 7340289:
                // 7340289 is 0x00700101, which is 7340033 plus 256. GC registration and peripheral
                // errors run from here to 7340303 (0x0070010F) without gaps.
                errStr = "GC设备序列号dsn为空";
                break;

            case 7340290:
                errStr = "GC版本号vsn为空";
                break;

            case 7340291:
                errStr = "GC备注remark为空";
                break;

            case 7340292:
                errStr = "GC场内唯一编号num为空";
                break;

            case 7340293:
                errStr = "GC进出口设置inout为空";
                break;

            case 7340294:
                errStr = "与已登录GC信息不一致";
                break;

            case 7340295:
                errStr = "GC外设信息JSON格式错误";
                break;

            case 7340296:
                errStr = "GC信息被不同设备重复登记";
                break;

            case 7340297:
                errStr = "请求中GC信息与登录信息不一致";
                break;

            case 7340298:
                // The text encodes an ordering rule: the state must be reversing, entry or exit,
                // and the new processing state must be greater than the recorded one.
                errStr = "出入场状态错误，必须是倒车/进场/出场，且处理状态大于记录中的状态";
                break;

            case 7340299:
                errStr = "未登记外设";
                break;

            case 7340300:
                errStr = "请求外设信息与登记信息不一致";
                break;

            case 7340301:
                errStr = "发送GC超时";
                break;

            case 7340302:
                errStr = "发送GC出错";
                break;

            case 7340303:
                errStr = "无效二位识别码";
                break;

            case 7340545:
                // 7340545 is 0x00700201, another 256 past the GC run. Guard-terminal login and
                // plate-entry errors continue to 7340561 (0x00700211).
                errStr = "GMC保安登录帐号acc为空";
                break;

            case 7340546:
                errStr = "GMC保安登录类型值无效";
                break;

            case 7340547:
                errStr = "GMC保安登录密码pwd为空";
                break;

            case 7340548:
                errStr = "GMC版本号vsn为空";
                break;

            case 7340549:
                errStr = "保安登录帐号不存在或停用";
                break;

            case 7340550:
                errStr = "保安登录密码错误";
                break;

            case 7340551:
                // Several different login-state violations share this one code, so the toast
                // cannot say which of them occurred.
                errStr = "保安登录状态错误:已经登录不允许再次登录；或未登录不允许验证；或登录后才允许注销；或当前连接存在已登录用户，才允许当前未登录用户交接";
                break;

            case 7340552:
                errStr = "被注销GC编号不存在该保安登记信息中";
                break;

            case 7340553:
                errStr = "该GC已被其他保安登记";
                break;

            case 7340554:
                errStr = "录入车牌原始请求已不在当前出入口车辆队列中";
                break;

            case 7340555:
                errStr = "超时，需重新计费";
                break;

            case 7340556:
                errStr = "出口不允许录入进场数据";
                break;

            case 7340557:
                errStr = "进口不允许录入出场数据";
                break;

            case 7340558:
                // 7340558 requires one of three vehicle sizes to be given: small, medium or large.
                errStr = "必须指定车型：小，中，大";
                break;

            case 7340559:
                errStr = "传入车牌与记录车牌不匹配或不是在场记录";
                break;

            case 7340560:
                errStr = "矫正的车牌失败";
                break;

            case 7340561:
                errStr = "保安端设备序列号DSN为空";
                break;

            case 7340801:
                // 7340801 is 0x00700301, the only code listed in that sub-range.
                errStr = "运行状态相关";
                break;

            /*********************************************************
             *              0x0080 0000 - 0x0080FFFF
             *********************************************************/
            case 8388708:
                // 8388708 is 0x00800064, the base 0x00800000 plus 100. It uses the same plus-100
                // offset as 1048676, which carries the same unknown-request text.
                errStr = "未定义的请求消息";
                break;

            case 16842753:
                // 16842753 is 0x01010001 and 20578305 is 0x013A0001. Both lie above every range
                // named in the headings, and their lower three bytes are 0x010001 and 0x3A0001.
                errStr = "Json格式错误";
                break;

            case 16842754:
                errStr = "文件上传失败";
                break;

            case 20578305:
                errStr = "获取照片uid字段错误";
                break;

            case IErrorCode.msg_timeout:
                // msg_timeout and the pay, order and connection labels below take their values
                // from IErrorCode. Each must stay distinct from every literal above for the switch
                // to compile.
                errStr = "消息超时";
                break;

            case IErrorCode.payNetFailed:
                errStr = "6002";
                break;

            case IErrorCode.payCanceled:
                errStr = "用户中途取消";
                break;

            case IErrorCode.payWaiting:
                // payCanceled, payWaiting and payFailed distinguish a user cancel, a pending
                // result and an outright failure, so a payment still in progress is also shown
                // through this error toast.
                errStr = "正在处理中";
                break;

            case IErrorCode.payFailed:
                errStr = "订单支付失败";
                break;

            case IErrorCode.order_error:
                errStr = "获取订单失败";
                break;

            case IErrorCode.doconnectrsrsp_failure_error:
                // The two disconnect labels and doconnectrsrsp_failure_ok all go through this
                // path, so a restored connection is announced with the same toast call as a
                // failure.
                errStr = "连接断开,请检查网络状态！";
                break;

            case IErrorCode.DoClose_error:
                errStr = "连接断开,请等会再试!";
                break;

            case IErrorCode.doconnectrsrsp_failure_ok:
                errStr = "连接恢复正常！";
                break;
            default:
                // Any value not matched above, including the gaps inside each range, ends here
                // with the generic unknown-error text; 65542, for example, lands here.
                errStr = "发生未知错误";
                break;

        }
        // Reached only when the descriptor supplied no text. The context comes from
        // UIUtils.getContext rather than from the caller, and errStr always holds a branch's text
        // here.
        ToastUtil.getToastUtilInstance().show(UIUtils.getContext(), errStr);
    }
}
