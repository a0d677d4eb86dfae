/*
 * Loads a tutorial's paragraphs; callers pass the tutorial id as the path.
 */
package com.garsazo.domain.gateway

import com.garsazo.domain.entity.tutorials.Paragraph

interface TutorialContentGateway {
    suspend fun loadParagraphs(path: String): List<Paragraph>
}
