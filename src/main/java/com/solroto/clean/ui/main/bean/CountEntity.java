package com.solroto.clean.ui.main.bean;

/** The cleaned amount a result view shows. */
public class CountEntity {
}
