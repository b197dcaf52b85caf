package com.galraro.app.market.support.faq
