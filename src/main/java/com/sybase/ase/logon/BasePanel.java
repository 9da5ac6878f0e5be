package com.sybase.ase.logon;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A GridBagLayout panel whose components are added with all of their constraints in one call.
 */
public class BasePanel extends JPanel
{
    /** The gap around a component that stands apart from its neighbours. */
    public static final Insets INSETS = new Insets(5, 5, 5, 5);
    /** No gap. */
    public static final Insets INSETS_NONE = new Insets(0, 0, 0, 0);

    /**
     * @param title  shown in a border around the panel; an empty title gives no border
     */
    public BasePanel(String title)
    {
        super(new GridBagLayout());
        // A null title also gives no border.
        if (title != null && title.length() > 0) {
            setBorder(BorderFactory.createTitledBorder(title));
        }
    }

    /** Adds the component with these GridBagConstraints. */
    public void add(Component component, int gridx, int gridy, int gridwidth, int gridheight,
                    double weightx, double weighty, int anchor, int fill, Insets insets,
                    int ipadx, int ipady)
    {
        // A new GridBagConstraints is built for each component, so no value carries over from an
        // earlier call.
        add(component, new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty,
                                              anchor, fill, insets, ipadx, ipady));
    }
}
