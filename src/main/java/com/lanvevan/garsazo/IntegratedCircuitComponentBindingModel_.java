/*
 * Describes one RecyclerView row for an IntegratedCircuitComponent, using the layout
 * viewholder_integrated_circuit_component. It holds the item and a single click listener. Setters
 * call onMutation() before storing a value, and the values reach the layout either all at once or,
 * when the previous model was of this class, only where they changed. Equality combines those two
 * values with whether each lifecycle listener is set. The bind hooks fail if the model was
 * modified after being added to a controller or during the bind.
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
import com.lanvevan.garsazo.ui.componentsList.entity.IntegratedCircuitComponent;

public class IntegratedCircuitComponentBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>,
    IntegratedCircuitComponentBindingModelBuilder {
  /**
   * These four listeners affect equality only through whether they are null.
   */
  private OnModelBoundListener<IntegratedCircuitComponentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onBoundListener;
  private OnModelUnboundListener<IntegratedCircuitComponentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onUnboundListener;
  private OnModelVisibilityStateChangedListener<IntegratedCircuitComponentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<IntegratedCircuitComponentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener;
  /**
   * Sent to the layout variable with id 3, the same id the dependency row uses for its item.
   */
  private IntegratedCircuitComponent item;

  private View.OnClickListener onClick;

  @Override
  protected int getDefaultLayout() {
    return R.layout.viewholder_integrated_circuit_component;
  }

  @Override
  public IntegratedCircuitComponentBindingModel_ id(long id) {
    setIdLong(id);
    return this;
  }

  @Override
  public IntegratedCircuitComponentBindingModel_ onClick(View.OnClickListener onClick) {
    setOnClick(onClick);
    return this;
  }

  @Override
  public IntegratedCircuitComponentBindingModel_ item(IntegratedCircuitComponent item) {
    setItem(item);
    return this;
  }

  @Override
  public IntegratedCircuitComponentBindingModel_ id(CharSequence id) {
    setIdSequence(id);
    return this;
  }

  /**
   * The model id is kept by the base class, so this writes no field of its own here.
   */
  public IntegratedCircuitComponentBindingModel_ setIdLong(long id) {
    super.id(id);
    return this;
  }

  /**
   * onMutation() runs before the field is written. Keep that order in any new setter.
   */
  public IntegratedCircuitComponentBindingModel_ setOnClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public IntegratedCircuitComponentBindingModel_ setItem(IntegratedCircuitComponent item) {
    onMutation();
    this.item = item;
    return this;
  }

  public IntegratedCircuitComponentBindingModel_ setIdSequence(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Sets only two variables, item and onClick, each checked in turn; a layout without a variable
   * for either id causes an IllegalStateException naming that attribute.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    if (!dataBinding.setVariable(3, this.item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(7, this.onClick)) {
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

  }

  /**
   * Uses the previous model only when it has this exact class. Any other model type gets the full
   * two-variable bind, because its fields cannot be compared here.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof IntegratedCircuitComponentBindingModel_)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    IntegratedCircuitComponentBindingModel_ that = (IntegratedCircuitComponentBindingModel_) previousModel;
    // Rewrites item only if it differs by equals, or if exactly one of the two is null.
    if (this.item != null ? !this.item.equals(that.item) : that.item != null) {
        dataBinding.setVariable(3, this.item);
    }
    // With the same listener object as before, this write is skipped.
    if (this.onClick != null ? !this.onClick.equals(that.onClick) : that.onClick != null) {
        dataBinding.setVariable(7, this.onClick);
    }

  }

  /**
   * The bound listener, if any, is called before the model's state is checked.
   */
  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
    // This check follows the bound listener, so mutations made from that listener are caught as
    // well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object,
      int position) {
    // Compares against the state recorded at addTo and fails if a setter ran since.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The base unbind runs first; the listener is called afterwards only when set.
    super.unbind(holder);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Returns false early at the first difference: type, base state, listener presence, item, then
   * onClick. Two models with equal items but separately created click lambdas are therefore
   * unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof IntegratedCircuitComponentBindingModel_)) return false;
    if (!super.equals(o)) return false;
    IntegratedCircuitComponentBindingModel_ that = (IntegratedCircuitComponentBindingModel_) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) { return false;}
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) { return false;}
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) { return false;}
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) { return false;}
    if (this.item != null ? !this.item.equals(that.item) : that.item != null) {
        return false;
    }
    if (this.onClick != null ? !this.onClick.equals(that.onClick) : that.onClick != null) {
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash and then folds in each field in the order equals checks it; for
    // example, with no listeners, a null item and a null onClick, each step is just 31 times the
    // previous result.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (this.item != null ? this.item.hashCode() : 0);
    result = 31 * result + (this.onClick != null ? this.onClick.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only item and onClick are printed, followed by the base description.
    return "IntegratedCircuitComponentBindingModel_{"
        + "item=" + item
        + ", onClick=" + onClick
            + "}"
        + super.toString();
  }
}
