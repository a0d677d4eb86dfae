/*
 * Declares an activity with no members of its own, so all its behaviour comes from BaseActivity.
 */
package com.lanvevan.garsazo.ui.schematic_editor

import com.lanvevan.garsazo.common.BaseActivity

class SchematicEditorActivity : BaseActivity()
