package com.pelvano.bs.exception;

/**
 * 错误码查询
 *
 */
public interface IExceptionDesc {

    /**
     * 根据错误码取得对应的错误描述
     *
     * @param code
     * @return
     */
    String query(int code);
}
