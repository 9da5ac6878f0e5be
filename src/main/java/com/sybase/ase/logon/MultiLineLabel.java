/*
 * Shows text as a vertical stack of labels, one for each line that LineSplitter produces with 65
 * as its width argument.
 */
package com.sybase.ase.logon;

import com.sybase.util.LineSplitter;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MultiLineLabel extends JPanel
{
    public MultiLineLabel(String text)
    {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        LineSplitter splitter = new LineSplitter(text, 65);
        while (splitter.hasMoreLines())
        {
            String line = splitter.nextLine();
            add(new JLabel(line));
        }
    }
}
