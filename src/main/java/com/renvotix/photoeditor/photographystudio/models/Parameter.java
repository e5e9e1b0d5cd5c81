package com.renvotix.photoeditor.photographystudio.models;

/**
 * Kept per image of a scrapbook; CollageView reorders these with the images.
 */
public class Parameter {
}
