package com.cyrafen.krona.domain.model
