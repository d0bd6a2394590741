package com.cytadex.transit;

public class Schedule {
}
