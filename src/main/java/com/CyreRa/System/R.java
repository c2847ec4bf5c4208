package com.CyreRa.System;

public final class R {
}
