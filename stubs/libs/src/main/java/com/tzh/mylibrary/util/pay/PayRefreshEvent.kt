// Stand-in for com.tzh.mylibrary.util.pay.PayRefreshEvent: the pay-refresh LiveData value type.
package com.tzh.mylibrary.util.pay

class PayRefreshEvent
