/*
 * Defines an ordered chain of curve filters and the contract for the object that holds their
 * selections. Each filter turns a welding curve into an option and decides whether a curve matches
 * a selected option. A match mode, chosen per filter by a selector, decides how a selected "All"
 * option counts and how a curve's own wildcard value counts. Filters are checked in declaration
 * order, so matchesPreceding and countMatchingFollowing depend on that order. Implementers of the
 * interface store one selected option per filter, list the available options and notify observers
 * on change.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.curve.WeldingCurve;
import com.welsatix.core.symbol.Symbol;
import com.welsatix.core.symbol.SymbolGeneral;
import com.welsatix.core.symbol.SymbolUI;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Contains methods for access to curve filtering.
 *
 */
public interface CurveFilterControl {

	/**
	 * MATCH_ONLY_EQUAL needs an equal key; MATCH_ALL_OPTION also accepts a selected "All" option;
	 * MATCH_ALL_OPTION_AND_VALUE also lets a curve with a wildcard value match any option.
	 */
	enum MatchMode implements MatchModeSelector {
		MATCH_ONLY_EQUAL,
		MATCH_ALL_OPTION,
		MATCH_ALL_OPTION_AND_VALUE;

		/**
		 * Each mode returns itself, so a mode constant can be passed wherever a selector is
		 * expected and applies the same mode to every filter.
		 */
		@Override
		public MatchMode select(CurveFilter filter) {
			return this;
		}

		public boolean matchesValue() {
			return (this == MATCH_ALL_OPTION_AND_VALUE);
		}

		public boolean matchesOption() {
			return (this == MATCH_ALL_OPTION || this == MATCH_ALL_OPTION_AND_VALUE);
		}
	}

	/**
	 * Lets callers use a different match mode for each filter.
	 */
	interface MatchModeSelector {
		MatchMode select(CurveFilter filter);
	}

	/**
	 * Filters that are used for curve filtering. Order defines the filtering order.
	 */
	enum CurveFilter implements ParameterName {
		MATERIAL_GROUP {
			@Override
			public Symbol getSymbol() {
				return SymbolGeneral.MATERIAL;
			}

			@Override
			public boolean isGrouping() {
				return true;
			}

			// An UNKNOWN group yields null, so such curves contribute no option of their own.
			@Override
			public Option createOption(WeldingCurve curve) {
				MaterialGroup group = curve.getMaterialGroup();
				return isUnknownGroup(group) ? null : FilterOption.create(group, group.name());
			}

			@Override
			public boolean matchesMode(MatchMode mode, WeldingCurve curve, Option option) {
				MaterialGroup group = curve.getMaterialGroup();
				// Example: in MATCH_ALL_OPTION_AND_VALUE a curve with an UNKNOWN group matches any
				// option; otherwise the option key must equal the curve's group.
				return (mode.matchesValue() && isUnknownGroup(group))
						|| option.getKeyAs(MaterialGroup.class).equals(group);
			}

			private boolean isUnknownGroup(MaterialGroup group) {
				return group.equals(MaterialGroup.UNKNOWN);
			}
		},
		MATERIAL {
			@Override
			public Symbol getSymbol() {
				return SymbolGeneral.MATERIAL;
			}

			@Override
			public Option createOption(WeldingCurve curve) {
				String material = curve.getDescription();
				// A description of exactly "All" yields no option; it acts as a wildcard only in
				// value mode.
				return isAllMaterial(material) ? null : FilterOption.create(material, material);
			}

			@Override
			public boolean matchesMode(MatchMode mode, WeldingCurve curve, Option option) {
				String material = curve.getDescription();
				return (mode.matchesValue() && isAllMaterial(material))
						|| option.getKeyAs(String.class).contentEquals(material);
			}

			private boolean isAllMaterial(String material) {
				return material.contentEquals("All");
			}
		},
		WIRE_DIAMETER {
			@Override
			public Symbol getSymbol() {
				return SymbolGeneral.DIAMETER;
			}

			@Override
			public Option createOption(WeldingCurve curve) {
				long revision = curve.getRevision();
				// The key is the curve's revision and the display name is its source; a revision
				// of 0 yields no option and acts as a wildcard in value mode.
				return isZeroDiameter(revision) ? null : FilterOption.create(revision, curve.getSource());
			}

			@Override
			public boolean matchesMode(MatchMode mode, WeldingCurve curve, Option option) {
				long revision = curve.getRevision();
				return (mode.matchesValue() && isZeroDiameter(revision))
						|| option.getKeyAs(Long.class).equals(revision);
			}

			private boolean isZeroDiameter(long diameter) {
				return diameter == 0;
			}
		},
		GAS {
			@Override
			public Symbol getSymbol() {
				return SymbolGeneral.GAS;
			}

			@Override
			public Option createOption(WeldingCurve curve) {
				String gas = curve.getName();
				// A name of exactly "All" yields no option and, in value mode, matches any option.
				return isAllMaterial(gas) ? null : FilterOption.create(gas, gas);
			}

			@Override
			public boolean matchesMode(MatchMode mode, WeldingCurve curve, Option option) {
				String gas = curve.getName();
				return (mode.matchesValue() && isAllMaterial(gas))
						|| option.getKeyAs(String.class).contentEquals(gas);
			}

			private boolean isAllMaterial(String gas) {
				return gas.contentEquals("All");
			}
		},
		/**
		 * Only this filter supplies a comparator, which orders options by comparing their
		 * WeldingProcess keys.
		 */
		WELDING_PROCESS(new Comparator<Option>() {

			@Override
			public int compare(Option option0, Option option1) {
				return compareProcess(option0, option1);
			}

			public int compareProcess(Option option0, Option option1) {
				return option0.getKeyAs(WeldingProcess.class).compareTo(option1.getKeyAs(WeldingProcess.class));
			}
		}) {
			@Override
			public Symbol getSymbol() {
				return SymbolUI.LIST;
			}

			@Override
			public boolean isGrouping() {
				return true;
			}

			@Override
			public boolean isSearchable() {
				return false;
			}

			@Override
			public Option createOption(WeldingCurve curve) {
				return curve.getProcess().toOption();
			}

			// The mode is ignored here, so a process never acts as a wildcard; a selected "All"
			// option can still match through matchesOption.
			@Override
			public boolean matchesMode(MatchMode mode, WeldingCurve curve, Option option) {
				return option.getKeyAs(WeldingProcess.class).equals(curve.getProcess());
			}
		};

		/**
		 * Null for every filter except WELDING_PROCESS.
		 */
		private final Comparator<Option> comparator;

		CurveFilter() {
			this(null);
		}

		CurveFilter(Comparator<Option> comparator) {
			this.comparator = comparator;
		}

		/**
		 * Passing the selected MatchMode on to matchesOption works because a MatchMode returns
		 * itself when asked to select again.
		 */
		private static boolean matchesFilter(CurveFilter filter, MatchModeSelector modeSelector, WeldingCurve curve, Map<CurveFilter, Option> options) {
			Option option = options.get(filter);
			return filter.matchesOption(modeSelector.select(filter), curve, option);
		}

		/**
		 * Example: for GAS this checks MATERIAL_GROUP, MATERIAL and WIRE_DIAMETER; for
		 * MATERIAL_GROUP nothing is checked and the result is true.
		 */
		public boolean matchesPreceding(MatchModeSelector modeSelector, WeldingCurve curve, Map<CurveFilter, Option> options) {
			for (CurveFilter filter : CurveFilter.values()) {
				if (filter == this) {
					break;
				}
				if (!matchesFilter(filter, modeSelector, curve, options)) {
					return false;
				}
			}
			return true;
		}

		public static boolean matchesAll(MatchModeSelector modeSelector, WeldingCurve curve, Map<CurveFilter, Option> options) {
			for (CurveFilter filter : CurveFilter.values()) {
				if (!matchesFilter(filter, modeSelector, curve, options)) {
					return false;
				}
			}
			return true;
		}

		/**
		 * Counts the consecutive matches after this filter and stops at the first mismatch.
		 * Example: for MATERIAL, if WIRE_DIAMETER matches and GAS does not, the result is 1 even
		 * when WELDING_PROCESS matches.
		 */
		public int countMatchingFollowing(MatchModeSelector modeSelector, WeldingCurve curve, Map<CurveFilter, Option> options) {
			int matchingCount = 0;
			for (CurveFilter filter : CurveFilter.values()) {
				if (filter.compareTo(this) > 0) {
					if (matchesFilter(filter, modeSelector, curve, options)) {
						matchingCount++;
					} else {
						break;
					}
				}
			}
			return matchingCount;
		}

		/**
		 * Example: 4 for MATERIAL_GROUP and 0 for WELDING_PROCESS.
		 */
		public int countFollowing() {
			int followingCount = 0;
			for (CurveFilter filter : CurveFilter.values()) {
				if (filter.compareTo(this) > 0) {
					followingCount++;
				}
			}
			return followingCount;
		}

		public Symbol getSymbol() {
			return SymbolGeneral.EMPTY;
		}

		public boolean isGrouping() {
			return false;
		}

		public Comparator<Option> getComparator() {
			return comparator;
		}

		public boolean isSearchable() {
			return true;
		}

		/**
		 * A selected "All" option is accepted first when the mode allows it; otherwise the
		 * filter's own key comparison decides.
		 */
		public final boolean matchesOption(MatchModeSelector modeSelector, WeldingCurve curve, Option option) {
			MatchMode mode = modeSelector.select(this);
			return (mode.matchesOption() && FilterOption.isAllOption(option))
					|| matchesMode(mode, curve, option);
		}

		public abstract Option createOption(WeldingCurve curve);

		protected abstract boolean matchesMode(MatchMode mode, WeldingCurve curve, Option option);
	}

	interface Observer {
		void onChanged();
	}

	/**
	 * Observers receive onChanged without details, so they must re-read options and selections.
	 */
	void addObserver(Observer observer);

	void setSelectedOption(CurveFilter filter, Option option);

	Option getSelectedOption(CurveFilter filter);

	List<Option> getOptions(CurveFilter filter);
}
