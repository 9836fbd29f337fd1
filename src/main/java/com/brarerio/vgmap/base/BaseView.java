package com.brarerio.vgmap.base;

/**
 * A view given its presenter through setPresenter.
 */
public interface BaseView<Presenter extends BasePresenter> {
    void setPresenter(Presenter presenter);

}
