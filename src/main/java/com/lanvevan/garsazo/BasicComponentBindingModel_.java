/*
 * Epoxy list model that binds a BasicComponent and a click listener into the
 * viewholder_basic_component layout through data binding. Builder calls go through setItem2 and
 * setOnClickListener2, which call onMutation before storing the value. A full bind writes both
 * variables. A bind against a previous model of this type writes only the variables whose values
 * differ by equals. equals and hashCode cover the item, the click listener and whether each
 * listener field is set, and Epoxy compares the hash recorded at addTo with the hash at bind time
 * to detect changes.
 */
package com.lanvevan.garsazo;

import android.view.View;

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
import com.lanvevan.garsazo.ui.componentsList.entity.BasicComponent;

/**
 * Data binding model for a basic component item of the components list.
 */
public class BasicComponentBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, BasicComponentBindingModelBuilder {
  /**
   * Runs from handlePostBind after each bind when non-null; all four listener fields count in
   * equals and hashCode only by whether they are null.
   */
  private OnModelBoundListener<BasicComponentBindingModel_, DataBindingHolder> boundListener;

  private OnModelUnboundListener<BasicComponentBindingModel_, DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<BasicComponentBindingModel_, DataBindingHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<BasicComponentBindingModel_, DataBindingHolder> visibilityListener;

  private BasicComponent item;

  private View.OnClickListener onClickListener;

  @Override
  public BasicComponentBindingModel_ id(long id) {
    setIdLong(id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.viewholder_basic_component;
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // This check runs after the bound listener, so a listener that changes the model during
    // binding is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo adds the model, then addWithDebugValidation records its state so later
    // validateStateHasNotChangedSinceAdded calls can compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object,
      int position) {
    // Runs before the binding variables are set, so edits made between addTo and bind are reported
    // here rather than shown on screen.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base unbind finishes before the unbound listener is told, so the listener always sees a
    // holder that is already unbound.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  public BasicComponentBindingModel_ setIdLong(long id) {
    super.id(id);
    return this;
  }

  /**
   * The builder's id(CharSequence) sets the id through this.
   */
  public BasicComponentBindingModel_ setIdText2(CharSequence id) {
    super.id(id);
    return this;
  }

  public BasicComponentBindingModel_ setOnClickListener2(View.OnClickListener onClick) {
    // onMutation comes before the assignment, so a change to a model that is already added is
    // flagged before the stored value changes.
    onMutation();
    this.onClickListener = onClick;
    return this;
  }

  public BasicComponentBindingModel_ setItem2(BasicComponent item) {
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with that id, and that becomes an
    // IllegalStateException; ids 3 and 7 must match the layout's item and onClick variables, as
    // the messages state.
    if (!binding.setVariable(3, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(7, onClickListener)) {
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type, or null, gives nothing to compare against, so every
    // variable is bound in full.
    if (!(previousModel instanceof BasicComponentBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    BasicComponentBindingModel_ that = (BasicComponentBindingModel_) previousModel;
    // Each variable is rewritten only if it differs from the previous model's value. For example,
    // the same item with a new listener writes only variable 7.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      binding.setVariable(3, this.item);
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      binding.setVariable(7, this.onClickListener);
    }
  }

  @Override
  public BasicComponentBindingModel_ id(CharSequence id) {
    setIdText2(id);
    return this;
  }

  @Override
  public BasicComponentBindingModel_ onClick(View.OnClickListener onClick) {
    setOnClickListener2(onClick);
    return this;
  }

  @Override
  public BasicComponentBindingModel_ item(BasicComponent item) {
    setItem2(item);
    return this;
  }

  @Override
  public String toString() {
    return "BasicComponentBindingModel_{"
        + "item="
        + item
        + ", onClick="
        + onClickListener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BasicComponentBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BasicComponentBindingModel_ that = (BasicComponentBindingModel_) o;
    // Only whether a listener is set is compared, so two models with different non-null listeners
    // of the same kind are still equal.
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
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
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
    // Replacing the item or the click listener changes this hash, and that hash is what the
    // pre-bind and post-bind state checks compare against the value recorded at addTo.
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }
}
