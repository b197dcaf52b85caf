package com.galraro.app.market.login
