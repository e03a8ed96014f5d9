package com.raldador.beautymakeup.widgets

/**
 * 网格间距, choosing whether the spacing also runs round the outside.
 */
class GridSpacingItemDecoration1(spanCount: Int, spacing: Int, includeEdge: Boolean) :
    GridSpacingItemDecoration(spanCount, spacing, includeEdge)
