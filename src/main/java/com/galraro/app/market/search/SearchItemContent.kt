package com.galraro.app.market.search
