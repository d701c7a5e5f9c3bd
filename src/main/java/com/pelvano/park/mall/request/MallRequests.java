/*
 * Static helpers that build and send server requests. Each method fills a request object, turns it
 * into JSON with fastjson, and wraps it in MsgParams with a numeric message id and a target
 * server. It then passes the result to send, which hands it to the NetHandler singleton. Methods
 * that take an Account copy its acc_id (as manuser_id), mall_id and merchant_id into the request.
 * Password methods send salted MD5 hashes in upper case, plus a sess checksum: an MD5 over the
 * already-hashed fields and the request name. No method returns a result; replies are not handled
 * here.
 */
package com.pelvano.park.mall.request;

import com.alibaba.fastjson.JSON;
import com.cm.utils.UltraLog;
import com.pelvano.bs.net.ID;
import com.pelvano.bs.net.MsgParams;
import com.pelvano.bs.net.NetHandler;
import com.pelvano.park.mall.domain.ASMSG_FileGetUrlListReq;
import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.domain.KeyList;
import com.pelvano.park.mall.domain.Msg_AccNormalCommLogReq;
import com.pelvano.park.mall.domain.Msg_MBGetLeftTicketLimitReq;
import com.pelvano.park.mall.domain.Msg_MBGetTicketGrantRecordReq;
import com.pelvano.park.mall.domain.Msg_MBGetTicketGrantReportReq;
import com.pelvano.park.mall.domain.Msg_MBGetTicketTypeReq;
import com.pelvano.park.mall.domain.Msg_OnModeModifyLogPwdReq;
import com.pelvano.park.mall.util.Md5Utils;
import com.pelvano.bs.utils.StringUtil;

import java.util.List;

public class MallRequests {
	

		public static void login(String acc, String pwd) {
			Msg_AccNormalCommLogReq req = new Msg_AccNormalCommLogReq();
			req.acc = acc;
			// The password must be hashed before sess is built, because sess covers the hashed,
			// upper-cased value, not the plain text.
			req.pwd = Md5Utils.getMd5(pwd, "PWD_SALT_PLACEHOLDER").toUpperCase();
			// acc_type is not set in this method, so the checksum uses whatever value the new
			// request object already holds.
			req.sess = Md5Utils.getMd5(StringUtil.build(req.acc+req.pwd+req.acc_type+"Msg_AccNormalCommLogReq")).toUpperCase();
			
			MsgParams params = MsgParams.getMsgParams(1283, ID.ServerCmd.yimi_accounts_system, JSON.toJSONString(req));
			UltraLog.i("*** login");
			send(params);
		}
		
	// 重置密码，sess 为防篡改校验：md5(acc_id + old_pwd + new_pwd + operator_id + "Msg_OnModeCommModifyLogPwdReq")
	public static void resetPwd(String old_pwd,String new_pwd,long acc_id){
		Msg_OnModeModifyLogPwdReq req=new Msg_OnModeModifyLogPwdReq();
		req.acc_id=acc_id;
		// Both passwords get the same salt and upper-casing as login, so the server compares like
		// with like.
		req.old_pwd= Md5Utils.getMd5(old_pwd, "PWD_SALT_PLACEHOLDER").toUpperCase();
		req.new_pwd= Md5Utils.getMd5(new_pwd, "PWD_SALT_PLACEHOLDER").toUpperCase();
		// operator_id is left as the request object holds it, and it still goes into the checksum.
		req.sess=Md5Utils.getMd5(StringUtil.build(req.acc_id+req.old_pwd+req.new_pwd+req.operator_id+"Msg_OnModeCommModifyLogPwdReq")).toUpperCase();
		MsgParams params=MsgParams.getMsgParams(1285, ID.ServerCmd.yimi_accounts_system, JSON.toJSONString(req));
        UltraLog.d("*** 重置密码");
		send(params);
	}
	/**
	 * The day range and paging values go through unchanged; row_begin and row_count pick which
	 * slice of rows to ask for.
	 */
	public static void ticketStatistical(Account account, int is_match_park_and_type, long day_morethan, long day_lessthan, long row_begin, int row_count){
		Msg_MBGetTicketGrantReportReq req=new Msg_MBGetTicketGrantReportReq();
		req.manuser_id=account.acc_id;
		req.mall_id=account.mall_id;
		req.merchant_id=account.merchant_id;
		req.is_match_park_and_type=is_match_park_and_type;
		req.day_morethan=day_morethan;
		req.day_lessthan=day_lessthan;
		req.row_begin=row_begin;
		req.row_count=row_count;
		MsgParams params=MsgParams.getMsgParams(1041, ID.ServerCmd.yimi_cloud_system, JSON.toJSONString(req));
        UltraLog.d("*** 停车券 统计 params ="+ params);
		send(params);
	}
	/**
	 * condition_spend_money is passed straight through as the filter value for the type list.
	 */
	public static void ticketTypeList(Account account, long condition_spend_money){
		Msg_MBGetTicketTypeReq req=new Msg_MBGetTicketTypeReq();
		req.manuser_id=account.acc_id;
		req.mall_id=account.mall_id;
		req.merchant_id=account.merchant_id;
		req.condition_spend_money=condition_spend_money;
		MsgParams params=MsgParams.getMsgParams(1029,ID.ServerCmd.yimi_cloud_system, JSON.toJSONString(req));
        UltraLog.d("*** 车券类型 params ="+ params);
		send(params);
	}
	/**
	 * The upper bound comes before the lower bound in the parameters, so callers must pass
	 * grant_time_lessthan first.
	 */
	public static void ticketRecord(Account account, long grant_time_lessthan, long grant_time_morethan, int row_begin, int row_count){
		Msg_MBGetTicketGrantRecordReq req=new Msg_MBGetTicketGrantRecordReq();
		req.merchant_id=account.merchant_id;
		req.manuser_id=account.acc_id;
		req.mall_id=account.mall_id;
		req.grant_time_lessthan=grant_time_lessthan;
		req.grant_time_morethan=grant_time_morethan;
		req.row_begin=row_begin;
		req.row_count=row_count;
		MsgParams params = MsgParams.getMsgParams(1039, ID.ServerCmd.yimi_cloud_system, JSON.toJSONString(req));
        UltraLog.d("*** 获取发券记录 params ="+ params);
		send(params);
	}
	/**
	 * Sends only the three account ids, with no range or paging.
	 */
	public static void leftTicketLimit(Account account){
		Msg_MBGetLeftTicketLimitReq req=new Msg_MBGetLeftTicketLimitReq();
		req.manuser_id=account.acc_id;
		req.mall_id=account.mall_id;
		req.merchant_id=account.merchant_id;
		MsgParams params=MsgParams.getMsgParams(1027,ID.ServerCmd.yimi_cloud_system, JSON.toJSONString(req));
		send(params);
	}
	public static void getIndexFile(long uid,List<KeyList> key_list){
		ASMSG_FileGetUrlListReq req=new ASMSG_FileGetUrlListReq();
		req.uid=uid;
		req.key_list=key_list;
		// Unlike the other requests, this one names its server with the literal 1 rather than an
		// ID.ServerCmd constant.
		MsgParams params=MsgParams.getMsgParams(17,1,JSON.toJSONString(req));
        UltraLog.d("根据索引串获取文件请求 params = "+ params);
		send(params);
	}
		/**
		 * Every helper above funnels through here; it queues the message on NetHandler and returns
		 * without waiting for a reply.
		 */
		public static void send(MsgParams params){
			NetHandler.getInstance().sendMessage(params);
		}
}
