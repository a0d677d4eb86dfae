/*
 * Describes one RecyclerView row for a DependencyComponent, bound through the data-binding layout
 * viewholder_dependency_component. Chained builder calls store the item and two click listeners,
 * calling onMutation() before each write. At bind time those values are written into the layout's
 * variables: a full bind sets all three and throws if the layout lacks any of them, while a rebind
 * over a previous model of this class writes only the values that differ. equals and hashCode
 * cover those three values plus whether each lifecycle listener is set, and the pre-bind and
 * post-bind hooks check that nothing changed after the model was added to a controller.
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
import com.lanvevan.garsazo.ui.componentsList.entity.DependencyComponent;

public class DependencyComponentBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>,
    DependencyComponentBindingModelBuilder {
  /**
   * Lifecycle listeners; in equals and hashCode only their presence counts, never which listener
   * instance is held.
   */
  private OnModelBoundListener<DependencyComponentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onBoundListener;
  private OnModelUnboundListener<DependencyComponentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onUnboundListener;
  private OnModelVisibilityStateChangedListener<DependencyComponentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<DependencyComponentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener;
  /**
   * Written to the layout variable with id 3; its equals decides whether a rebind rewrites it.
   */
  private DependencyComponent item;

  private View.OnClickListener onClick;

  private View.OnClickListener onSave;

  @Override
  protected int getDefaultLayout() {
    return R.layout.viewholder_dependency_component;
  }

  @Override
  public DependencyComponentBindingModel_ id(long id) {
    setIdLong(id);
    return this;
  }

  @Override
  public DependencyComponentBindingModel_ onClick(View.OnClickListener onClick) {
    setOnClick(onClick);
    return this;
  }

  @Override
  public DependencyComponentBindingModel_ item(DependencyComponent item) {
    setItem(item);
    return this;
  }

  @Override
  public DependencyComponentBindingModel_ id(CharSequence id) {
    setIdSequence(id);
    return this;
  }

  /**
   * Both id(long) and this setter end in super.id, so either call path gives the same model id.
   */
  public DependencyComponentBindingModel_ setIdLong(long id) {
    super.id(id);
    return this;
  }

  /**
   * onMutation() runs before the field is written. Keep that order in any new setter.
   */
  public DependencyComponentBindingModel_ setOnClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public DependencyComponentBindingModel_ setItem(DependencyComponent item) {
    onMutation();
    this.item = item;
    return this;
  }

  public DependencyComponentBindingModel_ setIdSequence(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Full bind: a false return from setVariable means the layout has no variable for that id, so
   * the model throws rather than show a row missing data. Checks run in order item, onClick,
   * onSave, so the first missing variable is the one reported.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    if (!dataBinding.setVariable(3, this.item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(7, this.onClick)) {
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(8, this.onSave)) {
      throw new IllegalStateException("The attribute onSave was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

  }

  /**
   * Rebind: if the view last held a model of another type, nothing can be compared, so it falls
   * back to the full bind. Otherwise only differing fields are written; for example, a new item
   * with the same two listeners causes a single setVariable call. Return values are not checked on
   * this path.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof DependencyComponentBindingModel_)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    DependencyComponentBindingModel_ that = (DependencyComponentBindingModel_) previousModel;
    // Null-safe difference test: true when exactly one side is null, or both are non-null and not
    // equal.
    if (this.item != null ? !this.item.equals(that.item) : that.item != null) {
        dataBinding.setVariable(3, this.item);
    }
    if (this.onClick != null ? !this.onClick.equals(that.onClick) : that.onClick != null) {
        dataBinding.setVariable(7, this.onClick);
    }
    if (this.onSave != null ? !this.onSave.equals(that.onSave) : that.onSave != null) {
        dataBinding.setVariable(8, this.onSave);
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
    // Runs after the bound listener, so a change made inside that listener also fails this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation runs only after super.addTo has finished.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object,
      int position) {
    // Fails with this message if any setter changed the model between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DependencyComponentBindingModel_ onSave(View.OnClickListener onSave) {
    setOnSave(onSave);
    return this;
  }

  /**
   * Calls onMutation before writing the field, as the other setters do.
   */
  public DependencyComponentBindingModel_ setOnSave(View.OnClickListener onSave) {
    onMutation();
    this.onSave = onSave;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    // The unbound listener is called only after the base unbind has run.
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Listeners match on nullness alone, so two models holding different non-null bound listeners
   * can still be equal. The item and the click listeners use their own equals, and a lambda's
   * equals compares identity, so passing a fresh lambda on each build makes models unequal and
   * triggers a rebind.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DependencyComponentBindingModel_)) return false;
    if (!super.equals(o)) return false;
    DependencyComponentBindingModel_ that = (DependencyComponentBindingModel_) o;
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
    if (this.onSave != null ? !this.onSave.equals(that.onSave) : that.onSave != null) {
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, mirroring equals: from result r, a set listener gives 31*r+1
    // and a missing one 31*r.
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (this.item != null ? this.item.hashCode() : 0);
    result = 31 * result + (this.onClick != null ? this.onClick.hashCode() : 0);
    result = 31 * result + (this.onSave != null ? this.onSave.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the item and click listeners only, then appends the base class's text.
    return "DependencyComponentBindingModel_{"
        + "item=" + item
        + ", onClick=" + onClick
        + ", onSave=" + onSave
            + "}"
        + super.toString();
  }
}
