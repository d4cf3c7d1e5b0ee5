package com.welsatix.arcmobilecontrol;

public final class R {
}
