package com.garsazo.domain.gateway;

import com.garsazo.domain.entity.tutorials.Paragraph;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface TutorialContentGateway {
    /**
     * Kotlin suspend function; returns the paragraph list or the coroutine suspension marker.
     */
    Object loadParagraphs(
            String path, Continuation<? super List<? extends Paragraph>> $completion
    );
}
