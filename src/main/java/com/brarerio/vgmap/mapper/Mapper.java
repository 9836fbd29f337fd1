/*
 * Generic contract shared by every mapper here: transform turns a source B into a new M.
 */
package com.brarerio.vgmap.mapper;

/**
 * 模型对象转换器。用于不同的javabean之间数据的转换。
 */
public interface Mapper<B, M> {
    M transform(B source);
}
