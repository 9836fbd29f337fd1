package com.brarerio.vgmap.base;

/**
 * A presenter; start begins its work.
 */
public interface BasePresenter {
    /**
     * 执行具体的逻辑操作
     */
    void start();

}
