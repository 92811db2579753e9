package com.talvilia.business.base.data.model.bean.localize

/** A cached dish image of the offline data fetcher. */
class DishImage
