XDL1 piece 0
