/*
 * Pairs a sort field of any type T with a Bool direction flag. The constructor sets both, and the
 * setters may replace either later. Neither is checked for null.
 */
package com.valrivio.seller.entity.message.client.search;

import com.valrivio.seller.entity.enums.Bool;

import java.io.Serializable;

public class Sorter<T> implements Serializable
{

	private static final long serialVersionUID = 7949748448017633453L;
	/** 排序字段 */
	private T sortField;
	/** 是否顺序排序 */
	private Bool asc;

	public Sorter(T sortField, Bool asc)
	{
		this.sortField = sortField;
		this.asc = asc;
	}

	public Bool getAsc()
	{
		return asc;
	}

	public T getSortField()
	{
		return sortField;
	}

	public void setAsc(Bool asc)
	{
		this.asc = asc;
	}

	public void setSortField(T sortField)
	{
		this.sortField = sortField;
	}

}
