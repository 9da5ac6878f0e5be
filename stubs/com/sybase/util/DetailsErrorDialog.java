/*
 * Stand-in for the outside Swing helper library: a modal error message whose details (a text or
 * a Throwable's stack trace) show when the user asks for them.
 */
package com.sybase.util;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class DetailsErrorDialog
{
    /**
     * Shows the message and waits until the dialog is closed.
     * @param parent   a Frame, JFrame or JDialog
     * @param details  a String, or a Throwable whose stack trace is shown
     * @param reserved every caller passes null
     */
    public static void showDetailsErrorDialog( Window parent, String title, String message,
                                               Object details, Object reserved )
    {
        final JDialog dialog = parent instanceof Dialog ? new JDialog( (Dialog) parent, title, true )
            : new JDialog( (Frame) parent, title, true );

        // Long lines wrap at word boundaries, as MultiLineLabel does, so the dialog stays narrow.
        StringBuffer wrapped = new StringBuffer();
        LineSplitter splitter = new LineSplitter( message == null ? "" : message, 65 );
        while ( splitter.hasMoreLines() ) {
            wrapped.append( splitter.nextLine() );
            if ( splitter.hasMoreLines() ) {
                wrapped.append( '\n' );
            }
        }
        JTextArea text = new JTextArea( wrapped.toString() );
        text.setEditable( false );
        text.setOpaque( false );
        text.setBorder( BorderFactory.createEmptyBorder( 10, 10, 10, 10 ) );

        String detailText;
        if ( details instanceof Throwable ) {
            StringWriter sw = new StringWriter();
            ((Throwable) details).printStackTrace( new PrintWriter( sw ) );
            detailText = sw.toString();
        }
        else {
            detailText = details == null ? "" : details.toString();
        }
        JTextArea detailArea = new JTextArea( detailText, 10, 50 );
        detailArea.setEditable( false );
        final JScrollPane detailPane = new JScrollPane( detailArea );
        detailPane.setVisible( false );

        final JButton ok = new JButton( UIManager.getString( "OptionPane.okButtonText" ) );
        final JButton more = new JButton( "Details >>" );
        more.setName( "details" );
        ActionListener listener = new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
                if ( e.getSource() == ok ) {
                    dialog.setVisible( false );
                }
                else {
                    detailPane.setVisible( !detailPane.isVisible() );
                    more.setText( detailPane.isVisible() ? "<< Details" : "Details >>" );
                    dialog.pack();
                }
            }
        };
        ok.addActionListener( listener );
        more.addActionListener( listener );

        JPanel buttons = new JPanel();
        buttons.add( ok );
        buttons.add( more );
        JPanel top = new JPanel( new BorderLayout() );
        top.add( new javax.swing.JLabel( UIManager.getIcon( "OptionPane.errorIcon" ) ), BorderLayout.WEST );
        top.add( text, BorderLayout.CENTER );
        top.add( buttons, BorderLayout.SOUTH );
        dialog.getContentPane().add( top, BorderLayout.NORTH );
        dialog.getContentPane().add( detailPane, BorderLayout.CENTER );
        dialog.getRootPane().setDefaultButton( ok );
        dialog.pack();
        dialog.setLocationRelativeTo( parent );
        dialog.setVisible( true );
        dialog.dispose();
    }
}
