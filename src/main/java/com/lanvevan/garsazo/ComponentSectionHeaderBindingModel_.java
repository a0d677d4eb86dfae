/*
 * Epoxy list model that binds a nullable Integer name into the viewholder_component_section_header
 * layout through data binding. The builder's name() reaches setName2, which calls onMutation
 * before storing the value. A full bind writes variable 6 and throws if the layout lacks it. A
 * bind against a previous header model rewrites that variable only when the value differs. equals
 * and hashCode cover the name and whether each listener is set, and the hash recorded at addTo is
 * checked again before and after binding to catch changes.
 */
package com.lanvevan.garsazo;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Data binding model for a section header of the components list.
 */
public class ComponentSectionHeaderBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ComponentSectionHeaderBindingModelBuilder {
  /**
   * Called from handlePostBind when non-null; the four listener fields take part in equals and
   * hashCode only through a null check.
   */
  private OnModelBoundListener<ComponentSectionHeaderBindingModel_, DataBindingHolder> boundListener;

  private OnModelUnboundListener<ComponentSectionHeaderBindingModel_, DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<ComponentSectionHeaderBindingModel_, DataBindingHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<ComponentSectionHeaderBindingModel_, DataBindingHolder> visibilityListener;

  /**
   * Boxed Integer, so null is allowed; a null name equals another null name and adds 0 to the
   * hash.
   */
  private Integer name;

  @Override
  public ComponentSectionHeaderBindingModel_ id(long id) {
    setIdLong(id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.viewholder_component_section_header;
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // Checked after the bound listener has run, so a change the listener makes during binding
    // surfaces with this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is added first, then its current state is recorded for the later
    // validateStateHasNotChangedSinceAdded checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object,
      int position) {
    // Catches edits made after addTo but before the layout variables are written.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base unbind completes before the unbound listener is notified.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  public ComponentSectionHeaderBindingModel_ setIdLong(long id) {
    super.id(id);
    return this;
  }

  /**
   * The builder's id(CharSequence) sets the id through this.
   */
  public ComponentSectionHeaderBindingModel_ setIdText3(CharSequence id) {
    super.id(id);
    return this;
  }

  public ComponentSectionHeaderBindingModel_ setName2(Integer name) {
    // Called before the field changes, so a mutation of an already added model is flagged while
    // the old value is still in place.
    onMutation();
    this.name = name;
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A false result means the layout has no variable with id 6, which is reported as the name
    // variable missing from the layout.
    if (!binding.setVariable(6, name)) {
      throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous header model there is no old value to compare, so the full bind runs
    // instead.
    if (!(previousModel instanceof ComponentSectionHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ComponentSectionHeaderBindingModel_ that = (ComponentSectionHeaderBindingModel_) previousModel;
    // Uses equals rather than identity, so two distinct Integer objects holding the same value,
    // such as 5 and 5, skip the write.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      binding.setVariable(6, this.name);
    }
  }

  @Override
  public ComponentSectionHeaderBindingModel_ id(CharSequence id) {
    setIdText3(id);
    return this;
  }

  @Override
  public ComponentSectionHeaderBindingModel_ name(Integer name) {
    setName2(name);
    return this;
  }

  @Override
  public String toString() {
    return "ComponentSectionHeaderBindingModel_{"
        + "name="
        + name
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ComponentSectionHeaderBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ComponentSectionHeaderBindingModel_ that = (ComponentSectionHeaderBindingModel_) o;
    // Listeners match here whenever both are set or both are null, whatever objects they are.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners only count by whether they are set.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // A changed name changes the hash, and the bind-time state check compares that hash with the
    // one recorded at addTo.
    result = 31 * result + (name != null ? name.hashCode() : 0);
    return result;
  }
}
