package com.garsazo.domain.entity.tutorials;

/**
 * Represents the difficulty level of a tutorial.
 */
public enum Difficulty {

    /**
     * Beginner difficulty level.
     */
    BEGINNER,

    /**
     * Intermediate difficulty level.
     */
    INTERMEDIATE,

    /**
     * Advanced difficulty level.
     */
    ADVANCED
}
