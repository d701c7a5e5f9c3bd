package com.pelvano.bs.net;

/**
 * Message and server id constants shared by the request and dispatch code.
 */
public interface ID {

    /**
     * Server system codes; keep each value distinct.
     */
    interface ServerCmd {
        int yimi_accounts_system = 0x10;
        int yimi_cloud_system = 0x50;
        int yimi_olserver_system = 0x60;
    }

    /**
     * Each request or notify has an odd id and its reply or confirm is the next even id.
     * MessageDispatcher subtracts 1 from a reply id and MsgParams.getCacheKey folds an even id
     * onto the odd one, so a new pair must keep this odd/even layout.
     */
    interface ParkingMsgID {
        //=========================帐号系统==================================
        int Msg_OnlineOrOffline                     = 0x0001;//上/下线请求(不带回传数据)
        int Msg_OnlineOrOfflineRsp                  = 0x0002;//上/下线应答(不带回传数据)
        int Msg_AccRegReq                           = 0x000B;//注册请求
        int Msg_AccRegRsp                           = 0x000C;//注册应答
        int Msg_AccNormalLogReq                     = 0x000D;//登录请求
        int Msg_AccNormalLogRsp                     = 0x000E;//登录应答
        int Msg_OnModeModifyLogPwdReq               = 0x00A3;//修改登录密码请求
        int Msg_OnModeModifyLogPwdRsp               = 0x00A4;//修改登录密码应答
        int Msg_PhoneResetLogPwdCheckCodeReq        = 0x00A5;//重置密码验证码请求
        int Msg_PhoneResetLogPwdCheckCodeRsp        = 0x00A6;//重置密码验证码应答
        int Msg_CodeKeyResetNewLogPwdReq            = 0x00A7;//重置新密码请求
        int Msg_CodeKeyResetNewLogPwdRsp            = 0x00A8;//重置新密码应答
        /**
         * Pairs with Msg_PhoneCodeRsp (0x0295 + 1 = 0x0296) even though its name is lowercase.
         */
        int msg_phonecodereq                        = 0x0295;//验证码请求
        int Msg_PhoneCodeRsp                        = 0x0296;//验证码应答

        //=========================在线服务==================================
        //在线/离线服务
        int OLMSG_StateIssued                       = 0x0003;//在线界面切换指示
        int OLMSG_StateConfirm                      = 0x0004;//在线界面切换确认
        int OLMSG_HeartBeatReq                      = 0x0005;//在线心跳请求
        int OLMSG_HeartBeatRsp                      = 0x0006;//在线心跳应答

        //微信基础数据接口
        int Msg_WBGetGlobalDataReq                  = 0x0201; //获取全局数据请求
        int Msg_BWGetGlobalDataRsp                  = 0x0202; //获取全局数据
        int Msg_WBGetVehicleSerieReq                = 0x0203; //获取车系全部数据请求
        int Msg_BWGetVehicleSerieRsp                = 0x0204; //获取车系全部数据

        //APP停车系统接口
        int Msg_MBGetVehicleReq                     = 0x0207; //APP 获取车辆列表请求
        int Msg_BMGetVehicleRsp                     = 0x0208; //APP 获取车辆列表回应
        int Msg_MBSubmitVehicleReq                  = 0x0209; //APP 车辆添加/删除/设置默认请求
        int Msg_BApplyParkCardeRsp                  = 0x020A; //APP 车辆添加/删除/设置默认回应
        int Msg_MBApplyParkCardReq                  = 0x020B; //APP 申请停车卡请求
        int Msg_BMApplyParkCardRsp                  = 0x020C; //APP 申请停车卡回应
        int Msg_MBGetParkCardReq                    = 0x020D; //APP 获取停车卡请求
        int Msg_BMGetParkCardRsp                    = 0x020E; //APP 获取停车卡回应
        int Msg_MBRenewParkCardReq                  = 0x020F; //APP 续期停车卡请求
        int Msg_BMRenewParkCardRsp                  = 0x0210; //APP 续期停车卡回应
        int Msg_MBGetParkListReq                    = 0x0211; //APP 获取停车场列表请求
        int Msg_BMGetParkListRsp                    = 0x0212; //APP 获取停车场列表回应
        int Msg_MBGetParkInfoReq                    = 0x0213; //APP 获取停车场相关信息请求
        int Msg_BMGetParkInfoRsp                    = 0x0214; //APP 获取停车场相关信息回应
        int Msg_MBGetReserveRecordReq               = 0x0215; //APP 获取预约记录请求
        int Msg_BMGetReserveRecordRsp               = 0x0216; //APP 获取预约记录回应
        int Msg_MBSubmitReserveReq                  = 0x0217; //APP 提交预约请求
        int Msg_BMSubmitReserveRsp                  = 0x0218; //APP 提交预约回应
        int Msg_MBRecognitionReport                 = 0x0219; //APP 车位识别上报
        int Msg_BMRecognitionConfirm                = 0x021A; //APP 车位识别确认
        int Msg_MBGetVehicleLockRecordReq           = 0x021B; //APP 获取车锁记录请求
        int Msg_BMGetVehicleLockRecordRsp           = 0x021C; //APP 获取车锁记录回应
        int Msg_MBLockVehicleReq                    = 0x021D; //APP 车锁操作
        int Msg_BMLockVehicleRsp                    = 0x021E; //APP 车锁操作回应
        int Msg_BMAPPFeeReq                         = 0x021F; //APP 手机端请求费用
        int Msg_MBAPPFeeRsp                         = 0x0220; //APP 平台回应费用
        int Msg_MBAPPPayReq                         = 0x0221; //APP 手机端请求支付
        int Msg_BMAPPPayRsp                         = 0x0222; //APP 平台返回支付结果
        int Msg_BMParkPaidNotify                    = 0x0223; //APP 平台主动推送已支付通知
        int Msg_MBParkPaidConfirm                   = 0x0224; //APP 手机端确认已支付（可选）
        int Msg_MBGetWalletReq                      = 0x0225; //APP 获取用户红包和余额请求
        int Msg_BMGetWalletRsp                      = 0x0226; //APP 获取用户红包和余额答复
        int Msg_MBGetCouponDataReq                  = 0x0227; //APP 获取新的优惠券
        int Msg_BMGetCouponDataRsp                  = 0x0228; //APP 获取新的优惠券
        int Msg_MBGetTradeRecordReq                 = 0x0229; //APP 获取交易记录请求
        int Msg_BMGetTradeRecordRsp                 = 0x022A; //APP 获取交易记录答复
        /**
         * This block is not in numeric order (0x0231, 0x0235, 0x0233, then 0x022F), so check for a
         * clash by value, not by position, before adding an id.
         */
        int Msg_MBDelParkingRecordReq               = 0x0231; //APP 删除在场记录
        int Msg_BMDelParkingRecordRsp               = 0x0232; //APP 删除在场记录答复
        int Msg_MBCommentReport                     = 0x0235; //APP 评论上报
        int Msg_BMCommentConfirm                    = 0x0236; //APP 评论回复
        int Msg_MBAPPRecommendedReport              = 0x0233; //APP 推荐码上报
        int Msg_BMAPPRecommendedConfirm             = 0x0234; //APP 推荐码确认
        int Msg_MBGetParkingRecordReq               = 0x022F; //获取用户车辆停车记录
        int Msg_BMGetParkingRecordRsp               = 0x0230; //返回用户车辆停车记录
        int Msg_BMParkCardApplyAuditNotify          = 0x0241; //返回停车卡申请的审批结果
        int Msg_MBPParkCardApplyAuditConfirm        = 0x0242; //确认停车卡申请的审批结果
        int Msg_BMVehicleIllegalOutNotify           = 0x0243; //返回车辆驶出告警
        int Msg_MBVehicleIllegalOutConfirm          = 0x0244; //确认车辆驶出告警
        int Msg_BMParkCardExpireNotify              = 0x0245; //返回停车卡到期提示
        int Msg_MBParkCardExpireConfirm             = 0x0246; //确认停车卡到期提示
        int Msg_BMReserveParkingNotify              = 0x0247; //返回电子地锁预约提醒
        int Msg_MBReserveParkingConfirm             = 0x0248; //确认电子地锁预约提醒
        /**
         * The 0x02E1 to 0x02E6 ids follow the same odd-request, even-reply rule.
         */
        int Msg_MBDelParkCardReq                    = 0x02E1; //APP 删除停车卡
        int Msg_BMDelParkCardRsp                    = 0x02E2; //APP 删除停车卡回应
        int Msg_MBSetAllowAutoPayReq                = 0x02E3; //APP 设置用占位费后充值缴纳标示
        int Msg_BMSetAllowAutoPayRsp                = 0x02E4; //APP 设置用占位费后充值缴纳标示回应
        int Msg_MBGetAppConfigDataReq               = 0x02E5; //获取Config数据
        int Msg_MBGetAppConfigDataRsp               = 0x02E6; //获取config数据回应
    }


}
